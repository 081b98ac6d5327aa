/*
 * Port-level version of the aggregate arguments. It adds time_aggregate to the port id and
 * optional window inherited from the port readings arguments.
 */
package console.mw.sl.service.schema;

public class MeterPortAggregateCommandArgs extends MeterPortReadingsCommandArgs {
	private static final long serialVersionUID = -4407769962631443605L;
	
	/**
	 * Serialized under its own field name, time_aggregate, since it carries no annotation.
	 */
	private TimeAggregate time_aggregate;

	public MeterPortAggregateCommandArgs(String portId, TimeAggregate timeAggregate) {
		super(portId);
		
		this.time_aggregate = timeAggregate;
	}

	public MeterPortAggregateCommandArgs(String portId, TimeAggregate timeAggregate, Long timeStart, Long timeEnd) {
		super(portId, timeStart, timeEnd);
		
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
		// Appends the parent's text, so the port id and time window are shown as well.
		return "MeterPortAggregateCommandArgs [time_aggregate=" + time_aggregate + ", toString()=" + super.toString() + "]";
	}
}
