package console.mw.sl.model.sdic;

import java.io.Serializable;

/**
 * A descriptor of customer edge router
 * 
 *
 */
public class CustomerEdgeRouter implements Serializable {
	/**
	 * The default serial id
	 */
	private static final long serialVersionUID = 8651185926427589042L;
	
	/**
	 * A customer AS id
	 */
	private Long asn;
	/**
	 * A customer IP address
	 */
	private IPAddress ip;
	
	/**
	 * Returns a customer AS id
	 * 
	 * @return the asn
	 */
	public Long getAsn() {
		// A Long is used so that ASNs above the int range, such as 4200000000, fit. Null means the
		// ASN was not set.
		return asn;
	}
	
	/**
	 * Sets customer AS id
	 * 
	 * @param asn
	 */
	public void setAsn(Long asn) {
		this.asn = asn;
	}
	
	/**
	 * Returns a customer IP address
	 * 
	 * @return the ip
	 */
	public IPAddress getIp() {
		return ip;
	}
	
	/**
	 * Sets a customer IP address
	 * 
	 * @param ip
	 */
	public void setIp(IPAddress ip) {
		this.ip = ip;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// The IP prints through IPAddress's own toString, or as "null" when unset.
		return "CustomerEdgeRouter [asn=" + asn + ", ip=" + ip + "]";
	}
}

// EOF
