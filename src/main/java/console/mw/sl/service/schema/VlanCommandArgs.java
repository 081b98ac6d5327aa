/*
 * Command arguments carrying one identifier under the vlan_uuid key, with a toString that shows
 * it.
 */
package console.mw.sl.service.schema;

import com.google.gson.annotations.SerializedName;

public class VlanCommandArgs extends CommandArgs {
	private static final long serialVersionUID = 6209865757513403828L;
	
	@SerializedName("vlan_uuid")
	private String vlanUuid;

	public String getVlanUuid() {
		return vlanUuid;
	}

	public void setVlanUuid(String vlanUuid) {
		this.vlanUuid = vlanUuid;
	}

	@Override
	public String toString() {
		return "VlanCommandArgs [vlanUuid=" + vlanUuid + "]";
	}
}
