package console.mw.sl.model.sdic;

/**
 * An enumerator of data traffic volume units
 * 
 *
 */
public enum DataUnit {
	/**
	 * Specifies a bit unit
	 */
	bit,
	/**
	 * Specifies a kilobit unit
	 */
	kbit,
	/**
	 * Specifies a megabit unit
	 */
	mbit,
	/**
	 * Specifies a gigabit unit
	 */
	gbit,
	/**
	 * Specifies a terabit unit
	 */
	tbit
}

// EOF
