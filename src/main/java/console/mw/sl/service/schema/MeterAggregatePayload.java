/*
 * Response payload for aggregated meter data. A Meter holds a data unit and a list of Readings.
 * Each Reading covers one time window and carries Data for ingress and egress. Each Data gives a
 * total plus a min and a max entry, and each entry is a value with its own start and end time. The
 * nested types are plain holders with no validation, so nulls and an empty readings list pass
 * through as given.
 */
package console.mw.sl.service.schema;

import com.google.gson.annotations.SerializedName;

import console.mw.sl.model.meter.DataUnit;

import java.math.BigInteger;
import java.util.List;

public class MeterAggregatePayload extends Payload {
	private static final long serialVersionUID = 5648193573956101875L;
	
	private Meter meter;
	
	public MeterAggregatePayload() {}
	
	public MeterAggregatePayload(Meter meter) {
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
	 * Groups readings that share one data unit. The constructor stores the given list itself
	 * rather than a copy, so later changes to that list show up here.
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
		 * These two fields have no annotation, so their JSON keys are the field names start_time
		 * and end_time exactly.
		 */
		private Long start_time;
		private Long end_time;
		
		@SerializedName("ingress")	
		private Data ingress;
		@SerializedName("egress")	
		private Data egress;
		
		public Reading() {}
		
		/**
		 * The parameters in and out fill ingress and egress, in that order.
		 */
		public Reading(Long start_time, Long end_time, Data in, Data out) {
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

		public Data getIngress() {
			return ingress;
		}

		public void setIngress(Data ingress) {
			this.ingress = ingress;
		}

		public Data getEgress() {
			return egress;
		}

		public void setEgress(Data egress) {
			this.egress = egress;
		}
		
		@Override
		public String toString() {
			return "Reading [start_time=" + start_time + ", end_time=" + end_time + ", ingress=" + ingress + ", egress=" + egress + "]";
		}
	}
	
	/**
	 * A value together with the time window it belongs to, used for both the min and the max of a
	 * Data. BigInteger keeps the value exact beyond the range of long.
	 */
	public static class MinMaxValue {
		private Long start_time;
		private Long end_time;
		private BigInteger value;
		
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
		public BigInteger getValue() {
			return value;
		}
		public void setValue(BigInteger value) {
			this.value = value;
		}
		
		@Override
		public String toString() {
			return "MinMaxValue [start_time=" + start_time + ", end_time=" + end_time + ", value=" + value + "]";
		}
	}
	
	/**
	 * Aggregate figures for one direction. The no-argument constructor leaves total, min and max
	 * all null, so readers must allow for missing parts.
	 */
	public static class Data {
		private BigInteger total;
		private MinMaxValue min;
		private MinMaxValue max;
		
		public Data() {}
		
		public Data(BigInteger total, MinMaxValue min, MinMaxValue max) {
			super();
			this.total = total;
			this.min = min;
			this.max = max;
		}
		
		public BigInteger getTotal() {
			return total;
		}
		
		public void setTotal(BigInteger total) {
			this.total = total;
		}
		
		public MinMaxValue getMin() {
			return min;
		}
		
		public void setMin(MinMaxValue min) {
			this.min = min;
		}
		
		public MinMaxValue getMax() {
			return max;
		}
		
		public void setMax(MinMaxValue max) {
			this.max = max;
		}

		@Override
		public String toString() {
			return "Data [total=" + total + ", min=" + min + ", max=" + max + "]";
		}
	}
}
