/*
 * Arguments naming a port and an optional time window for meter readings. They are serialized as
 * port_id, start_time and end_time.
 */
package console.mw.sl.service.schema;

import com.google.gson.annotations.SerializedName;

public class MeterPortReadingsCommandArgs extends CommandArgs {
	private static final long serialVersionUID = -4407769962631443605L;
	
	@SerializedName("port_id")		private String portId;
	/**
	 * Null bounds mean no window was given; the one-argument constructor leaves both null.
	 */
	@SerializedName("start_time")	private Long timeStart;
	@SerializedName("end_time")		private Long timeEnd;
	
	public MeterPortReadingsCommandArgs(String portId) {
		this.portId = portId;
	}

	public MeterPortReadingsCommandArgs(String portId, Long timeStart, Long timeEnd) {
		// Delegates to the port-only constructor, then stores both bounds as given, in any order.
		this(portId);
		
		this.timeStart = timeStart;
		this.timeEnd = timeEnd;
	}

	public String getPortId() {
		return portId;
	}

	public void setPortId(String portId) {
		this.portId = portId;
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
		return "MeterPortReadingsCommandArgs [portId=" + portId + ", timeStart=" + timeStart + ", timeEnd=" + timeEnd + "]";
	}
}
