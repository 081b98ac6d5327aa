/*
 * Response payload listing integer tags under available_vlan_tags. The list reference is stored
 * and returned without a copy, so changes made through one holder are seen by every other.
 */
package console.mw.sl.service.schema;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VlanTagsPayload extends Payload {
	private static final long serialVersionUID = 6554735159985784001L;

	@SerializedName("available_vlan_tags")		private List<Integer> availableVlanTags;

	public List<Integer> getAvailableVlanTags() {
		return availableVlanTags;
	}

	public void setAvailableVlanTags(List<Integer> availableVlanTags) {
		this.availableVlanTags = availableVlanTags;
	}

	@Override
	public String toString() {
		return "VlanTagsPayload [availableVlanTags=" + availableVlanTags + "]";
	}
	
}
