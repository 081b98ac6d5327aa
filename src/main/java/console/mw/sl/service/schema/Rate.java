/*
 * Pairs a numeric value with a RateUnit. The value is a Long, so an unset value is null rather
 * than 0.
 */
package console.mw.sl.service.schema;

public class Rate {
	private Long value;
	private RateUnit unit;
	
	public Long getValue() {
		return value;
	}
	public void setValue(Long value) {
		this.value = value;
	}
	public RateUnit getUnit() {
		return unit;
	}
	public void setUnit(RateUnit unit) {
		this.unit = unit;
	}
	
	@Override
	public String toString() {
		return "Rate [value=" + value + ", unit=" + unit + "]";
	}
	
}
