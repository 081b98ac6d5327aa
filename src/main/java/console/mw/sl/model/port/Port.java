package console.mw.sl.model.port;

import console.mw.sl.model.SLObject;

/**
 * A data store entity of port
 * 
 * 
 */
public class Port extends SLObject {
	/**
	 * The serial id
	 */
	private static final long serialVersionUID = 6537383225665526365L;
	
	/**
	 * Port's pop id
	 */
	private String popId;
	/**
	 * Port's speed in MBs
	 */
	private Integer speed;
	/**
	 * Port's status
	 */
	private PortLinkStatus status;
	
	/**
	 * Returns the status of port
	 * 
	 * @return the status of port
	 */
	public PortLinkStatus getStatus() {
		// Status stays null until set. When present, it wraps a link state and a port status, and
		// either of those may itself be null.
		return status;
	}

	/**
	 * Sets the port status state
	 * 
	 * @param status
	 */
	public void setStatus(PortLinkStatus status) {
		this.status = status;
	}

	/**
	 * Returns the pop id the port belongs to
	 * 
	 * @return the pop id
	 */
	public String getPopId() {
		return popId;
	}

	/**
	 * Sets the pop id for certain port
	 * 
	 * @param popId
	 */
	public void setPopId(String popId) {
		this.popId = popId;
	}

	/**
	 * Returns the speed of port
	 * 
	 * @return the speed in MB
	 */
	public Integer getSpeed() {
		return speed;
	}

	/**
	 * Sets the speed flag of port
	 * 
	 * @param speed in MBs
	 */
	public void setSpeed(Integer speed) {
		this.speed = speed;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// The superclass string is nested inside this one and comes after popId, speed and status.
		return "Port [popId=" + popId + ", speed=" + speed + ", status="
				+ status + ", toString()=" + super.toString() + "]";
	}
}

// EOF
