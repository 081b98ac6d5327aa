/*
 * Response payload for raw meter readings. A Meter gives the data unit and a list of Readings.
 * Each Reading is a time window with one ingress and one egress count. The layout matches the
 * aggregate payload, but the counts are single BigInteger values rather than total, min and max
 * groups.
 */
package console.mw.sl.service.schema;

import com.google.gson.annotations.SerializedName;

import console.mw.sl.model.meter.DataUnit;

import java.math.BigInteger;
import java.util.List;

public class MeterReadingPayload extends Payload {
	private static final long serialVersionUID = 5648193573956101875L;
	
	private Meter meter;
	
	public MeterReadingPayload() {}
	
	public MeterReadingPayload(Meter meter) {
		super();
		this.meter = meter;
	}
	
	public Meter getMeter() {
		return meter;
	}
	
	public void setMeter(Meter meter) {
		this.meter = meter;
	}
	
	@Override
	public String toString() {
		return "MeterConnectionReadingsPayload [meter=" + meter + "]";
	}

	/**
	 * Stores the readings list it is given without copying it, so the caller and this object share
	 * one list.
	 */
	public static class Meter {
		private DataUnit unit;
		private List<Reading> readings;
		
		public DataUnit getUnit() {
			return unit;
		}
		
		public void setUnit(DataUnit unit) {
			this.unit = unit;
		}
		
		public Meter(DataUnit unit, List<Reading> readings) {
			super();
			this.unit = unit;
			this.readings = readings;
		}

		public List<Reading> getReadings() {
			return readings;
		}

		public void setReadings(List<Reading> readings) {
			this.readings = readings;
		}

		@Override
		public String toString() {
			return "Meter [unit=" + unit + ", readings=" + readings + "]";
		}
	}
	
	public static class Reading {
		/**
		 * Without annotations, Gson reads and writes these fields under the exact names start_time
		 * and end_time.
		 */
		private Long start_time;
		private Long end_time;
		
		/**
		 * BigInteger keeps counts exact beyond the range of long.
		 */
		@SerializedName("ingress")
		private BigInteger ingress;
		@SerializedName("egress")
		private BigInteger egress;
		
		public Reading() {}
		
		/**
		 * The arguments in and out fill ingress and egress, in that order.
		 */
		public Reading(Long start_time, Long end_time, BigInteger in, BigInteger out) {
			super();
			this.start_time = start_time;
			this.end_time = end_time;
			this.ingress = in;
			this.egress = out;
		}
		
		public Long getStart_time() {
			return start_time;
		}
		
		public void setStart_time(Long start_time) {
			this.start_time = start_time;
		}

		public Long getEnd_time() {
			return end_time;
		}

		public void setEnd_time(Long end_time) {
			this.end_time = end_time;
		}

		public BigInteger getIngress() {
			return ingress;
		}

		public void setIngress(BigInteger ingress) {
			this.ingress = ingress;
		}

		public BigInteger getEgress() {
			return egress;
		}

		public void setEgress(BigInteger egress) {
			this.egress = egress;
		}
		
		@Override
		public String toString() {
			return "Reading [start_time=" + start_time + ", end_time=" + end_time + ", ingress=" + ingress + ", egress=" + egress + "]";
		}
	}
}
