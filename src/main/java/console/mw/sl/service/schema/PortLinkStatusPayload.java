/*
 * Response payload that wraps a single port link status, read from and written to the port_status
 * key.
 */
package console.mw.sl.service.schema;

import com.google.gson.annotations.SerializedName;

import console.mw.sl.model.port.PortLinkStatus;

public class PortLinkStatusPayload extends Payload {
	private static final long serialVersionUID = 4162508141896352186L;
	
	@SerializedName("port_status")		private PortLinkStatus portStatus;
	
	public PortLinkStatus getPortStatus() {
		return portStatus;
	}

	public void setPortStatus(PortLinkStatus portStatus) {
		this.portStatus = portStatus;
	}

	@Override
	public String toString() {
		// super.toString is Object's default, the class name and hash code, because Payload does
		// not override it.
		return "PortPayload [portStatus=" + portStatus + ", toString()=" + super.toString() + "]";
	}
	
}
