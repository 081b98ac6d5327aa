/*
 * Arguments naming a connection and an optional time window for meter readings. The one-argument
 * constructor leaves both bounds null. The three-argument one chains to it and then sets the
 * window.
 */
package console.mw.sl.service.schema;

import com.google.gson.annotations.SerializedName;

public class MeterConnectionReadingsCommandArgs extends CommandArgs {
	private static final long serialVersionUID = -4407769962631443605L;
	
	@SerializedName("connection_id")		private String connectionId;
	/**
	 * Kept as Long rather than long, so an unset bound stays null instead of becoming 0.
	 */
	@SerializedName("start_time")			private Long timeStart;
	@SerializedName("end_time")				private Long timeEnd;

	public MeterConnectionReadingsCommandArgs(String connectionId) {
		this.connectionId = connectionId;
	}

	public MeterConnectionReadingsCommandArgs(String connectionId, Long timeStart, Long timeEnd) {
		// Chaining sets the connection id in one place. The bounds are then stored as given, in
		// any order and possibly null.
		this(connectionId);
		
		this.timeStart = timeStart;
		this.timeEnd = timeEnd;
	}

	public String getConnectionId() {
		return connectionId;
	}

	public void setConnectionId(String connectionId) {
		this.connectionId = connectionId;
	}

	public Long getTimeStart() {
		return timeStart;
	}

	public void setTimeStart(Long timeStart) {
		this.timeStart = timeStart;
	}

	public Long getTimeEnd() {
		return timeEnd;
	}

	public void setTimeEnd(Long timeEnd) {
		this.timeEnd = timeEnd;
	}

	@Override
	public String toString() {
		return "MeterConnectionReadingsCommandArgs [connectionId=" + connectionId + ", timeStart=" + timeStart + ", timeEnd=" + timeEnd + "]";
	}
}
