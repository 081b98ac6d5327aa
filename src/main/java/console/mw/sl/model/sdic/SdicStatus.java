package console.mw.sl.model.sdic;

/**
 * SDIC connection status
 * 
 *
 */
public enum SdicStatus {
	/**
	 * Specifies an allocated connection status
	 */
	ALLOCATED,
	/**
	 * Specifies a provisioned connection status
	 */
	PROVISIONED,
	/**
	 * Specifies the destroyed connection status
	 */
	DESTROYED,
	/**
	 * Specifies the UP connection status
	 */
	UP,
	/**
	 * Specifies the DOWN connection status
	 */
	DOWN,
	/**
	 * Specifies the BUSY connection status
	 */
	BUSY,
	/**
	 * Specifies the unknown connection status
	 */
	UNKNOWN,
	
	/**
	 * Specifies that status is not found
	 */
	NOT_FOUND,
	
	/**
	 * Specifies that status is unsupported
	 */
	UNSUPPORTED;

    /**
     * Parses a status name case-insensitively, returns
     * {@link #UNSUPPORTED} when nothing matches
     * 
     * @param str
     * @return the {@link SdicStatus} enumerator value
     */
    public static SdicStatus parse(String str) {
        // Case is ignored, so "up" and "Up" both give UP. Only the constant names match:
        // "not_found" gives NOT_FOUND, but "not found" does not.
        for (SdicStatus val : SdicStatus.values()) {
            if (val.toString().equalsIgnoreCase(str)) {
                return val;
            }
        }
        // Null or unmatched input gives UNSUPPORTED rather than null, so this method never returns
        // null.
        return UNSUPPORTED;
    }
}

// EOF
