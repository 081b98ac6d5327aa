/*
 * Response payload listing port speeds as integers under available_port_speeds. The list is stored
 * and returned as is, without copying.
 */
package console.mw.sl.service.schema;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PortSpeedPayload extends Payload {
	private static final long serialVersionUID = -4963572283879524464L;
	
	@SerializedName("available_port_speeds")
	private List<Integer> availablePortSpeeds;

	public List<Integer> getAvailablePortSpeeds() {
		return availablePortSpeeds;
	}

	public void setAvailablePortSpeeds(List<Integer> availablePortSpeeds) {
		this.availablePortSpeeds = availablePortSpeeds;
	}

	@Override
	public String toString() {
		return "PortSpeedPayload [availablePortSpeeds=" + availablePortSpeeds + "]";
	}
}
