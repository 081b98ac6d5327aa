package console.mw.sl.model.port;

/**
 * Describes a port link status
 * 
 * 
 */
public class PortLinkStatus {
	/**
	 * The port link state
	 */
	private LinkState link_state;
	/**
	 * The port status state
	 */
	private PortStatus port_status;
	
	/**
	 * Returns the link state
	 * 
	 * @return the link_state
	 */
	public LinkState getLink_state() {
		// There is no SerializedName annotation here. If this class is serialized by Gson with
		// default naming, renaming a field changes its key, which is why the underscores are kept.
		return link_state;
	}
	
	/**
	 * Sets the link state
	 * 
	 * @param link_state
	 */
	public void setLink_state(LinkState link_state) {
		this.link_state = link_state;
	}
	
	/**
	 * Returns the port status flag
	 * 
	 * @return the port_status flag
	 */
	public PortStatus getPort_status() {
		return port_status;
	}
	
	/**
	 * Sets the port status flag
	 * 
	 * @param port_status
	 */
	public void setPort_status(PortStatus port_status) {
		this.port_status = port_status;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "PortLinkStatus [link_state=" + link_state + ", port_status="
				+ port_status + "]";
	}
}

// EOF
