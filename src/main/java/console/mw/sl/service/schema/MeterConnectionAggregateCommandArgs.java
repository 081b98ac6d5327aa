/*
 * Extends the connection readings arguments with an aggregation setting. The request carries
 * connection_id, optional start and end times, and time_aggregate.
 */
package console.mw.sl.service.schema;

public class MeterConnectionAggregateCommandArgs extends MeterConnectionReadingsCommandArgs {
	private static final long serialVersionUID = -4407769962631443605L;
	
	/**
	 * Has no annotation, so Gson uses the field name time_aggregate as the JSON key.
	 */
	private TimeAggregate time_aggregate;

	public MeterConnectionAggregateCommandArgs(String connectionId, TimeAggregate timeAggregate) {
		super(connectionId);
		
		this.time_aggregate = timeAggregate;
	}

	public MeterConnectionAggregateCommandArgs(String connectionId, TimeAggregate timeAggregate, Long timeStart, Long timeEnd) {
		super(connectionId, timeStart, timeEnd);
		
		this.time_aggregate = timeAggregate;
	}

	public TimeAggregate getTime_aggregate() {
		return time_aggregate;
	}

	public void setTime_aggregate(TimeAggregate time_aggregate) {
		this.time_aggregate = time_aggregate;
	}

	@Override
	public String toString() {
		return "MeterConnectionAggregateCommandArgs [time_aggregate=" + time_aggregate + ", toString()=" + super.toString() + "]";
	}
}
