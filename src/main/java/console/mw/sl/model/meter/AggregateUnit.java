package console.mw.sl.model.meter;

/**
 * Describes a goal aggregate unit time
 * 
 *
 */
public enum AggregateUnit {
	/**
	 * Aggregate data to minutes
	 */
	MINUTES,
	/**
	 * Aggregate data to hours
	 */
	HOURS,
	/**
	 * Aggregate data to days
	 */
	DAYS,
	/**
	 * Aggregate data to months
	 */
	MONTHS
	;
}

// EOF
