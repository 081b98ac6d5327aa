package console.mw.sl.model.sdic;

import java.io.Serializable;

/**
 * A data store entity of SDIC connection
 * 
 *
 */
public class Sdic implements Serializable {
	/**
	 * The default serial id
	 */
	private static final long serialVersionUID = -9216895179492704628L;
	
	/**
	 * The SDIC entity id
	 */
	private String id;
	/**
	 * The port id the SDIC belongs to
	 */
	private String portId;
	/**
	 * The ASN id which is owned by customer for 
	 * defining of BGP connection
	 */
	private Long asn;
	/**
	 * The customer ip information for 
	 * defining a connection
	 */
	private IPAddress ip;
	/**
	 * The vlan id information for 
	 * defining a connection
	 */
	private Integer vlan;
	/**
	 * The SDIC status
	 */
	private SdicStatus status;
	/**
	 * A descriptor of customer edge router for 
	 * definition of the BGP parameters for connection
	 */
	private CustomerEdgeRouter cer;
	/**
	 * The connection secure key (password)
	 */
	private String password;
	
	
	/**
	 * Creates and initializes this entity object by id information
	 * 
	 * @param id of SDIC entity
	 */
	public Sdic(String id) {
		// Only the id is required at construction. Every other field, status included, stays null
		// until set.
		this.id = id;
	}
	
	/**
	 * Returns id of the SDIC entity
	 * @return the id
	 */
	public String getId() {
		return id;
	}
	
	
	/**
	 * Sets id of the SDIC entity
	 * @param id
	 */
	public void setId(String id) {
		this.id = id;
	}

	
	/**
	 * @return port id the SDIC is belongs to
	 */
	public String getPortId() {
		return portId;
	}
	
	/**
	 * Sets the port id SDIC is belongs to
	 * @param portId
	 */
	public void setPortId(String portId) {
		this.portId = portId;
	}
	
	/**
	 * @return ASN id for connection establishing
	 */
	public Long getAsn() {
		// This is the customer ASN held at entity level. The cer descriptor carries its own ASN
		// and IP, and nothing here keeps the two in step.
		return asn;
	}

	/**
	 * Sets ASN id for connection establishing
	 * @param asn
	 */
	public void setAsn(Long asn) {
		this.asn = asn;
	}
	
	/**
	 * @return customer IP parameters for connection establishing
	 */
	public IPAddress getIp() {
		return ip;
	}
	
	/**
	 * Sets customer IP parameters for connection establishing
	 * @param ip
	 */
	public void setIp(IPAddress ip) {
		this.ip = ip;
	}
	
	/**
	 * Returns vlan tag id for connection establishing
	 * @return the vlag
	 */
	public Integer getVlan() {
		return vlan;
	}
	
	/**
	 * Sets vlan tag id for connection establishing
	 * @param vlan
	 */
	public void setVlan(Integer vlan) {
		this.vlan = vlan;
	}
	
	/**
	 * @return a {@link CustomerEdgeRouter} object
	 */
	public CustomerEdgeRouter getCer() {
		return cer;
	}
	
	/**
	 * Sets a {@link CustomerEdgeRouter} object
	 * @param cer
	 */
	public void setCer(CustomerEdgeRouter cer) {
		this.cer = cer;
	}
	
	/**
	 * @return the connection status
	 */
	public SdicStatus getStatus() {
		// Status may be null for an entity that was never given one. That is not the same as
		// SdicStatus.UNKNOWN.
		return status;
	}
	
	/**
	 * Sets the connection status 
	 * @param status
	 */
	public void setStatus(SdicStatus status) {
		this.status = status;
	}

	/**
	 * @return the connection password
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * Sets the connection password
	 * @param password
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// The nested ip and cer print through their own toString, or as "null" when unset. The
		// password is masked.
		return "Sdic [id=" + id + ", portId=" + portId + ", asn=" + asn
				+ ", ip=" + ip + ", vlan=" + vlan + ", status=" + status
				+ ", cer=" + cer + ", password=" + (password == null ? null : "****") + "]";
	}
}

// EOF
