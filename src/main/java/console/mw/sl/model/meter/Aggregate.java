package console.mw.sl.model.meter;

/**
 * Describes how meter readings are aggregated: one bucket every interval units
 * 
 *
 */
public class Aggregate {
	/**
	 * The number of units in one bucket
	 */
	private long interval;
	/**
	 * The unit of the interval
	 */
	private AggregateUnit unit;

	/**
	 * Creates and initializes this {@link Aggregate} object
	 * 
	 * @param interval
	 * @param unit
	 */
	public Aggregate(long interval, AggregateUnit unit) {
		this.interval = interval;
		this.unit = unit;
	}

	/**
	 * @return the interval
	 */
	public long getInterval() {
		return interval;
	}

	/**
	 * @return the unit
	 */
	public AggregateUnit getUnit() {
		return unit;
	}

	@Override
	public String toString() {
		return "Aggregate [interval=" + interval + ", unit=" + unit + "]";
	}
}
// EOF
