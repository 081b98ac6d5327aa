/*
 * Serializable payload for one meter reading of a named entity: the outer object pairs an entity
 * string and a DataUnit with one nested Reading. The Reading holds a start and end time plus
 * ingress and egress counters as BigInteger, so large byte totals do not overflow. For Gson, the
 * JSON names follow the Java fields, and ingress and egress are pinned by SerializedName.
 */
package console.mw.sl.simulator.schema;

import com.google.gson.annotations.SerializedName;

import console.mw.sl.model.meter.DataUnit;
import console.mw.sl.service.schema.Payload;

import java.math.BigInteger;

public class MeterStreamPayload extends Payload {
	private static final long serialVersionUID = 677522862652644288L;
	
	
	/**
	 * The class is static, so a Reading can be built without an outer instance; the empty
	 * constructor lets deserializers create it and then set fields.
	 */
	public static class Reading {
		
		public Reading(){
			
		}
		/**
		 * Arguments map in order to start, end, ingress and egress; nothing is checked, so null
		 * values are stored as given.
		 */
		public Reading(Long start_time, Long end_time, BigInteger in, BigInteger out){
			this.start_time = start_time;
			this.end_time = end_time;
			this.ingress = in;
			this.egress = out;
		}
		private Long start_time;
		private Long end_time;
		@SerializedName("ingress")
		private BigInteger ingress;
		@SerializedName("egress")
		private BigInteger egress;
		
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
			return "Reading [start_time=" + start_time + ", end_time="
					+ end_time + ", ingress=" + ingress + ", egress=" + egress
					+ "]";
		}
		
		
		
		
	}
	
	/**
	 * Each field may stay null until its setter is called.
	 */
	private String entity;
	private DataUnit unit;
	private Reading reading;

	public String getEntity() {
		return entity;
	}

	public void setEntity(String entity) {
		this.entity = entity;
	}

	public DataUnit getUnit() {
		return unit;
	}

	public void setUnit(DataUnit unit) {
		this.unit = unit;
	}

	public Reading getReading() {
		return reading;
	}

	public void setReading(Reading reading) {
		this.reading = reading;
	}

	

}
