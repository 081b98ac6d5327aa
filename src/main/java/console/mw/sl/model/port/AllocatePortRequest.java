package console.mw.sl.model.port;

import java.io.Serializable;

/**
 * A request to allocate a new port
 * 
 * 
 */
public class AllocatePortRequest implements Serializable {
	/** The serial id */
	private static final long serialVersionUID = -1849320903864219213L;
	
	/** The port customer id */
	private String customerId;
	/** The pop id the port belongs to */
	private String popId;
	/** The speed of port in MBs */
	private Integer speed;
	/** The show flag of port */
	private Boolean isNsp;
	
	/**
	 * Returns pop id the port belongs to
	 * 
	 * @return the pop id
	 */
	public String getPopId() {
		return popId;
	}
	
	/**
	 * Sets the pop id
	 * 
	 * @param popId
	 */
	public void setPopId(String popId) {
		this.popId = popId;
	}
	
	/**
	 * Returns port speed in MBs
	 * 
	 * @return the speed in MBs
	 */
	public Integer getSpeed() {
		return speed;
	}
	
	/**
	 * Sets port speed in MBs
	 * 
	 * @param speed
	 */
	public void setSpeed(Integer speed) {
		this.speed = speed;
	}
	
	/**
	 * Returns the customer id
	 * 
	 * @return the customer id
	 */
	public String getCustomerId() {
		return customerId;
	}
	
	/**
	 * Sets the customer id
	 * 
	 * @param customerId
	 */
	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	/**
	 * Returns the state of show flag
	 * 
	 * @return the state flag
	 */
	public Boolean getIsNsp() {
		// The flag is a boxed Boolean and stays null until set. Using it directly in a condition
		// then throws a NullPointerException on unboxing.
		return isNsp;
	}
	
	/**
	 * Sets the state of the show flag
	 * 
	 * @param isNsp
	 */
	public void setIsNsp(Boolean isNsp) {
		this.isNsp = isNsp;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// There is no constructor and nothing is defaulted, so fields never set print as "null".
		return "AllocatePortRequest [customerId=" + customerId + ", popId="
				+ popId + ", speed=" + speed + ", isNsp=" + isNsp + "]";
	}
}

// EOF
