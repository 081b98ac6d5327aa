package console.mw.sl.model.port;

/**
 * A data store entity of port configuration
 * specifies a port bandwidth and burst of traffic
 * 
 * 
 */
public class PortConfiguraton {
	/**
	 * The bandwidth of port
	 */
	private Integer bandwith;
	/**
	 * The burst of port
	 */
	private Integer burst;
	
	/**
	 * This is the only constructor, so both values are always supplied, though either may be null.
	 * Bandwidth is in MBs while burst is in bytes, so the two numbers are not comparable.
	 */
	public PortConfiguraton(Integer bandwith, Integer burst) {
		super();
		this.bandwith = bandwith;
		this.burst = burst;
	}
	
	/**
	 * Returns the bandwidth size of port in MBs
	 * 
	 * @return the bandwith
	 */
	public Integer getBandwith() {
		return bandwith;
	}
	
	/**
	 * Sets the bandwidth size of port in MBs
	 * 
	 * @param bandwith in port
	 */
	public void setBandwith(Integer bandwith) {
		this.bandwith = bandwith;
	}
	
	/**
	 * Returns the size of port burst in bytes
	 * 
	 * @return the burst size of port
	 */
	public Integer getBurst() {
		return burst;
	}
	
	/**
	 * Sets the burst size of port in bytes
	 * 
	 * @param burst size
	 */
	public void setBurst(Integer burst) {
		this.burst = burst;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Prints both values as stored, with no unit conversion.
		return "PortConfiguraton [bandwith=" + bandwith + ", burst=" + burst
				+ "]";
	}
}

// EOF
