/*
 * Base arguments naming one port under port_uuid; the move and port limit arguments extend it with
 * their own fields.
 */
package console.mw.sl.service.schema;

import com.google.gson.annotations.SerializedName;

public class SwitchCommandArgs extends CommandArgs {
	private static final long serialVersionUID = 6209865757513403828L;
	
	@SerializedName("port_uuid")
	private String portUuid;

	public String getPortUuid() {
		return portUuid;
	}

	public void setPortUuid(String portUuid) {
		this.portUuid = portUuid;
	}

	@Override
	public String toString() {
		return "SwitchCommandArgs [portUuid=" + portUuid + "]";
	}
}
