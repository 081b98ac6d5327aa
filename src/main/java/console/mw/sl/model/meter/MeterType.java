package console.mw.sl.model.meter;

/**
 * A target meter type enumerator
 * 
 *
 */
public enum MeterType {
	/**
	 * Specifies the port meter type
	 */
	PORT,
	/**
	 * Specifies the connection meter type
	 */
	CONNECTION
}

// EOF
