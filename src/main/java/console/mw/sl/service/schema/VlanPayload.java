/*
 * Response payload holding one identifier under vlan_uuid, the same key the VLAN command arguments
 * use.
 */
package console.mw.sl.service.schema;

import com.google.gson.annotations.SerializedName;

public class VlanPayload extends Payload {
	private static final long serialVersionUID = -3741148093002495668L;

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
		return "VlanPayload [vlanUuid=" + vlanUuid + "]";
	}
	
}
