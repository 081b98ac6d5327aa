package console.mw.sl.model.partner;

/**
 * A request to allocate a partner connection
 * 
 *
 */
public class AllocatePartnerConnectionRequest {
	/**
	 * The port id the connection belongs to
	 */
	private String partnerPortId;
	/**
	 * The connection speed in MBs
	 */
	private Integer speed;
	/**
	 * The connection vlan tag id
	 */
	private Integer vlan;
	/**
	 * The optional connection name
	 */
	private String name;
	
	/**
	 * The constructor to create and initialize this request
	 * 
	 * @param partnerPortId
	 * @param speed
	 * @param vlan
	 * @param name
	 */
	public AllocatePartnerConnectionRequest(String partnerPortId, Integer speed, Integer vlan, String name) {
		// No argument is checked. Speed and vlan are boxed and may be null, and the name is
		// optional, so a request with missing values can be built here.
		super();
		this.partnerPortId = partnerPortId;
		this.speed = speed;
		this.vlan = vlan;
		this.name = name;
	}

	/**
	 * Returns the port id the connection belongs to
	 * 
	 * @return the partnerPortId
	 */
	public String getPartnerPortId() {
		return partnerPortId;
	}
	
	/**
	 * Sets the port id the connection belongs to
	 * 
	 * @param partnerPortId		the partnerPortId to set
	 */
	public void setPartnerPortId(String partnerPortId) {
		this.partnerPortId = partnerPortId;
	}
	
	/**
	 * Returns the speed of connection
	 * 
	 * @return the speed
	 */
	public Integer getSpeed() {
		return speed;
	}
	
	/**
	 * Sets the speed of connection
	 * 
	 * @param speed		the speed to set
	 */
	public void setSpeed(Integer speed) {
		this.speed = speed;
	}
	
	/**
	 * Returns the connection vlan tag
	 * 
	 * @return the vlan
	 */
	public Integer getVlan() {
		return vlan;
	}
	
	/**
	 * Sets the connection vlan tag
	 * 
	 * @param vlan		the vlan to set
	 */
	public void setVlan(Integer vlan) {
		this.vlan = vlan;
	}

	/**
	 * Returns the connection name
	 * 
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the connection name
	 * 
	 * @param name		the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Every field is printed, and an unset optional name shows as "null".
		return "AllocatePartnerConnectionRequest [partnerPortId="
				+ partnerPortId + ", speed=" + speed + ", vlan=" + vlan
				+ ", name=" + name + "]";
	}
}

// EOF
