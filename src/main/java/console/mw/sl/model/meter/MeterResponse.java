package console.mw.sl.model.meter;

import java.util.List;

/**
 * Contains a list of entities taken from data meter GET request
 * 
 *
 */
public class MeterResponse {
	/**
	 * The data unit of entities
	 */
	private DataUnit unit;
	/**
	 * The list of entities taken from data meter GET request
	 */
	private List<Reading> data;
	
	/**
	 * Creates and initializes this {@link MeterResponse} object
	 * 
	 * @param unit
	 * @param data
	 */
	public MeterResponse(DataUnit unit, List<Reading> data) {
		// The list is stored as given, not copied, so later changes made by the caller show
		// through getData, and null is kept as null.
		this.unit = unit;
		this.data = data;
	}
	
	/**
	 * @return the unit
	 */
	public DataUnit getUnit() {
		return unit;
	}
	
	/**
	 * @param unit the unit to set
	 */
	public void setUnit(DataUnit unit) {
		this.unit = unit;
	}
	
	/**
	 * Returns a list of {@link Reading} entities
	 * 
	 * @return list of {@link Reading} entities
	 */
	public List<Reading> getData() {
		// Returns the stored list itself, so a caller that modifies it modifies this response too.
		return data;
	}
	
	/**
	 * Sets a list of {@link Reading} entities
	 * 
	 * @param data
	 */
	public void setData(List<Reading> data) {
		this.data = data;
	}
}

// EOF
