/*
 * Command arguments carrying one identifier, serialized under pop_uuid, with a toString that shows
 * it.
 */
package console.mw.sl.service.schema;

import com.google.gson.annotations.SerializedName;

public class PopSpeedCommandArgs extends CommandArgs {
	private static final long serialVersionUID = 6209865757513403828L;
	
	@SerializedName("pop_uuid")
	private String popUuid;

	public String getPopUuid() {
		return popUuid;
	}

	public void setPopUuid(String popUuid) {
		this.popUuid = popUuid;
	}

	@Override
	public String toString() {
		return "PopSpeedCommandArgs [popUuid=" + popUuid + "]";
	}
	
}
