package console.mw.sl.model.sdic;

import java.io.Serializable;

/**
 * A request to create a SDIC connection
 * 
 *
 */
public class CreateSdicRequest implements Serializable {
	/**
	 * The default serial id
	 */
	private static final long serialVersionUID = -5657569922195561673L;

	/**
	 * The pop port id information
	 * the connection belongs to
	 */
	private String portId;
	/**
	 * The customer ASN
	 */
	private Long customerAsn;
	/**
	 * The SDIC ASN
	 */
	private Long sdicAsn;
	/**
	 * The SDIC password
	 */
	private String password;
	/**
	 * The SDIC metro
	 */
	private String metro;
	/**
	 * The connection bandwidth description
	 */
	private Bandwidth bandwidth;
	/**
	 * The force flag of connection
	 */
	private Boolean force;
	/**
	 * The customer id the SDIC belongs to
	 */
	private String customerId;
	
	/**
	 * Returns the port id information
	 * the connection belongs to
	 * 
	 * @return the portId
	 */
	public String getPortId() {
		// No field is checked or defaulted, so the request can be built with any subset of fields
		// set.
		return portId;
	}
	
	/**
	 * Sets the port id the connection belongs to
	 * 
	 * @param portId
	 */
	public void setPortId(String portId) {
		this.portId = portId;
	}
	
	/**
	 * Returns the customer ASN
	 * 
	 * @return the customerAsn
	 */
	public Long getCustomerAsn() {
		// ASNs are held as Long so that values above the int range, such as 4200000000, still fit.
		return customerAsn;
	}
	
	/**
	 * Sets the customer ASN
	 * 
	 * @param customerAsn
	 */
	public void setCustomerAsn(Long customerAsn) {
		this.customerAsn = customerAsn;
	}
	
	/**
	 * Returns the SDIC ASN
	 * 
	 * @return the sdicAsn
	 */
	public Long getSdicAsn() {
		return sdicAsn;
	}
	
	/**
	 * Sets the SDIC ASN
	 * 
	 * @param sdicAsn
	 */
	public void setSdicAsn(Long sdicAsn) {
		this.sdicAsn = sdicAsn;
	}
	
	/**
	 * Returns the SDIC password
	 * 
	 * @return the password
	 */
	public String getPassword() {
		return password;
	}
	
	/**
	 * Sets the SDIC password
	 * 
	 * @param password
	 */
	public void setPassword(String password) {
		this.password = password;
	}
	
	/**
	 * Returns the SDIC metro
	 * 
	 * @return the metro
	 */
	public String getMetro() {
		return metro;
	}
	
	/**
	 * Sets the SDIC metro
	 * 
	 * @param metro
	 */
	public void setMetro(String metro) {
		this.metro = metro;
	}
	
	/**
	 * Returns a bandwidth object descriptor of SDIC
	 * 
	 * @return the bandwidth
	 */
	public Bandwidth getBandwidth() {
		return bandwidth;
	}
	
	/**
	 * Sets an bandwidth object descriptor of SDIC
	 * 
	 * @param bandwidth
	 */
	public void setBandwidth(Bandwidth bandwidth) {
		// The Bandwidth object is stored by reference, so changing it later also changes this
		// request.
		this.bandwidth = bandwidth;
	}
	
	/**
	 * Returns if the bandwidth should be forced when
	 * available or not
	 * 
	 * @return the force flag
	 */
	public Boolean getForce() {
		// The flag is a boxed Boolean, and null means it was never set. Null is distinct from
		// false, and unboxing it directly throws.
		return force;
	}
	
	/**
	 * Sets the force flag
	 * 
	 * @param force
	 */
	public void setForce(Boolean force) {
		this.force = force;
	}
	
	/**
	 * Returns the customer id the SDIC belongs to
	 * 
	 * @return the customerId
	 */
	public String getCustomerId() {
		return customerId;
	}
	
	/**
	 * Sets the customer id the SDIC belongs to
	 * 
	 * @param customerId
	 */
	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// The nested bandwidth prints through its own toString, or as "null" when unset. The
		// password is masked.
		return "CreateSdicRequest [portId=" + portId + ", customerAsn="
				+ customerAsn + ", sdicAsn=" + sdicAsn + ", password="
				+ (password == null ? null : "****") + ", metro=" + metro + ", bandwidth=" + bandwidth
				+ ", force=" + force + ", customerId=" + customerId + "]";
	}
}

// EOF
