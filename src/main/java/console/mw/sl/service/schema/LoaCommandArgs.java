package console.mw.sl.service.schema;

import java.util.List;

/**
 * The letter of authorisation of a port: who it is sent to and the customer it names.
 */
public class LoaCommandArgs extends SwitchCommandArgs {
	private static final long serialVersionUID = -1117352700402925126L;

	private List<String> to;
	private String customer;

	public List<String> getTo() {
		return to;
	}

	public void setTo(List<String> to) {
		this.to = to;
	}

	public String getCustomer() {
		return customer;
	}

	public void setCustomer(String customer) {
		this.customer = customer;
	}

	@Override
	public String toString() {
		return "LoaCommandArgs [to=" + to + ", customer=" + customer + ", toString()=" + super.toString() + "]";
	}
}
