package console.mw.sl.model.pop;

/**
 * Describes a feature of point of presence
 * 
 *
 */
public enum Feature {
	/**
	 * Specifies console router feature of PoP
	 */
	ConsoleRouter,
	/**
	 * Specifies direct connect feature of PoP
	 */
	DirectConnect
	;
	
	/**
	 * Parses a feature name and returns the equal {@link Feature} object,
	 * returns null otherwise
	 * 
	 * @param name
	 * @return the {@link Feature} object
	 */
	public static Feature parse(String name) {
		// Matching ignores case against the constant names, so "directconnect" gives
		// DirectConnect. A null or unknown name returns null, so callers must check.
		for (Feature feature : Feature.values()) {
			if (feature.toString().equalsIgnoreCase(name)) {
				return feature;
			}
		}
		return null;
	}
}

// EOF
