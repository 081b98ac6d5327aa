/*
 * Lowercase time units, with a converter from AggregateUnit.
 */
package console.mw.sl.service.schema;

import console.mw.sl.model.meter.AggregateUnit;

public enum TimeUnit {
	minutes, hours, days, months;
	
	public static TimeUnit parse(AggregateUnit unit) {
		// A null unit throws NullPointerException at this switch, and any value not listed falls
		// to default and returns null.
		switch (unit) {
		case MINUTES:	return minutes;
		case HOURS:		return hours;
		case DAYS:		return days;
		case MONTHS:	return months;
		default:		return null;
		}
	}
}
