/*
 * Fixed at construction with no setters: the primitive interval argument is boxed into a Long, so
 * getInterval is never null for an object built this way, while unit may still be null.
 */
package console.mw.sl.service.schema;

import java.io.Serializable;

/**
 * Aggregation of meter readings: one bucket every interval units.
 */
public class TimeAggregate implements Serializable {
	private static final long serialVersionUID = 6128940277719264318L;

	private Long interval;
	private TimeUnit unit;

	public TimeAggregate(long interval, TimeUnit unit) {
		this.interval = interval;
		this.unit = unit;
	}

	public Long getInterval() {
		return interval;
	}

	public TimeUnit getUnit() {
		return unit;
	}

	@Override
	public String toString() {
		return "TimeAggregate [interval=" + interval + ", unit=" + unit + "]";
	}
}
