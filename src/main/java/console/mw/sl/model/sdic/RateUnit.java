package console.mw.sl.model.sdic;

/**
 * An enumerator of data traffic rate units
 * 
 *
 */
public enum RateUnit {
	/**
	 * Specifies a bit unit
	 */
	bps,
	/**
	 * Specifies a kilobit unit
	 */
	Kbps,
	/**
	 * Specifies a megabit unit
	 */
	Mbps,
	/**
	 * Specifies a gigabit unit
	 */
	Gbps,
	/**
	 * Specifies a terabit unit
	 */
	Tbps
}

// EOF
