/*
 * Adds a rate to the inherited connection uuid. rate starts null until setRate, and toString
 * appends the parent's text so the uuid shows too.
 */
package console.mw.sl.service.schema;

/**
 * A connection rate; no rate clears the limit.
 */
public class LimitConnectionCommandArgs extends ConnectionCommandArgs {
	private static final long serialVersionUID = -3306513437227361780L;

	private Rate rate;

	public Rate getRate() {
		return rate;
	}

	public void setRate(Rate rate) {
		this.rate = rate;
	}

	@Override
	public String toString() {
		return "LimitConnectionCommandArgs [rate=" + rate + ", toString()=" + super.toString() + "]";
	}
}
