package console.mw.sl.model.sdic;

import java.io.Serializable;

/**
 * A request to get a SDIC connection
 * 
 *
 */
public class GetSdicRequest implements Serializable {
	/**
	 * The default serial id
	 */
	private static final long serialVersionUID = -2138820528014549873L;
	
	/**
	 * The custiomer ASN 
	 */
	private Long customerAsn;
	
	/**
	 * The port id the SDIC connection belongs to
	 */
	private String portId;
	
	/**
	 * Returns the customer ASN
	 * 
	 * @return the customerAsn
	 */
	public Long getCustomerAsn() {
		// There is no constructor, so a new request holds neither the ASN nor the port id until
		// both setters run.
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
	 * Returns the portId information the SDIC connection
	 * belongs to
	 * 
	 * @return the portId
	 */
	public String getPortId() {
		return portId;
	}
	
	/**
	 * Sets the portId information the SDIC connection
	 * belongs to
	 * 
	 * @param portId
	 */
	public void setPortId(String portId) {
		this.portId = portId;
	}
}

// EOF
