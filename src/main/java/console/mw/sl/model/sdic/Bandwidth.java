package console.mw.sl.model.sdic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Describes a bandwidth of s connection
 *
 */
public class Bandwidth implements Serializable {
	private static final long serialVersionUID = 3120437195468803521L;

	/**
	 * The explicit names pin the JSON keys to "value" and "unit", so renaming the fields leaves
	 * the format unchanged.
	 */
	@SerializedName("value")
	private Integer value;
	@SerializedName("unit")
	private RateUnit unit;
	
	/**
	 * Creates and initializes a bandwidth object
	 * 
	 * @param value
	 * @param unit
	 */
	public Bandwidth(Integer value, RateUnit unit) {
		// A value means nothing without its unit: 10 with Gbps is a thousand times 10 with Mbps.
		// Neither argument is checked for null.
		this.value = value;
		this.unit = unit;
	}

	/**
	 * Returns a bandwidth value
	 * 
	 * @return the value
	 */
	public Integer getValue() {
		return value;
	}

	/**
	 * Sets a bandwidth value
	 * 
	 * @param value
	 */
	public void setValue(Integer value) {
		this.value = value;
	}

	/**
	 * Returns a bandwidth rate unit
	 * 
	 * @return the unit
	 */
	public RateUnit getUnit() {
		return unit;
	}

	/**
	 * Sets a bandwidth rate unit
	 * 
	 * @param unit
	 */
	public void setUnit(RateUnit unit) {
		this.unit = unit;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "Bandwidth [value=" + value + ", unit=" + unit + "]";
	}
}

// EOF
