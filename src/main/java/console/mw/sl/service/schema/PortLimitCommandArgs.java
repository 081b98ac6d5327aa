/*
 * Adds a Rate and a Burst to the port_uuid inherited from the switch arguments. Neither has an
 * annotation, so they appear in JSON as rate and burst.
 */
package console.mw.sl.service.schema;

public class PortLimitCommandArgs extends SwitchCommandArgs {
	private static final long serialVersionUID = -995210035156143433L;

	private Rate rate;
	private Burst burst;
	
	public Rate getRate() {
		return rate;
	}

	public void setRate(Rate rate) {
		this.rate = rate;
	}

	public Burst getBurst() {
		return burst;
	}

	public void setBurst(Burst burst) {
		this.burst = burst;
	}

	@Override
	public String toString() {
		return "PortLimitCommandArgs [rate=" + rate + ", burst=" + burst + "]";
	}
}
