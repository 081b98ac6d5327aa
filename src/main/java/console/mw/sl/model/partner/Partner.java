package console.mw.sl.model.partner;

/**
 * An enumerator of available partners identifiers
 * 
 *
 */
public enum Partner {
	/**
	 * An enumerator of the AWS partner
	 */
	AWS,
	/**
	 * An enumerator of the GCE partner
	 */
	GCE,
	/**
	 * An enumerator of the Azure partner
	 */
	AZURE
	;
}

// EOF
