package console.mw.sl.model.port;

import java.util.List;

/**
 * A request for the letter of authorisation of a port
 * 
 *
 */
public class LoaRequest {
	/** The port the letter is for */
	private String portId;
	/** The addresses the letter is sent to */
	private List<String> to;
	/** The customer named in the letter */
	private String customer;

	public LoaRequest(String portId, List<String> to, String customer) {
		this.portId = portId;
		this.to = to;
		this.customer = customer;
	}

	public String getPortId() {
		return portId;
	}

	public List<String> getTo() {
		return to;
	}

	public String getCustomer() {
		return customer;
	}

	@Override
	public String toString() {
		return "LoaRequest [portId=" + portId + ", to=" + to + ", customer=" + customer + "]";
	}
}
// EOF
