package console.mw.sl.model.port;

import com.google.gson.annotations.SerializedName;

/**
 * Describes a port configuration's state
 * 
 * 
 */
public enum PortStatus {
	/**
	 * Port is enabled
	 */
	@SerializedName("Enabled")	// API value "Enabled"
	ENABLED,
	/**
	 * Port is disabled
	 */
	@SerializedName("Disabled")	// API value "Disabled"
	DISABLED,
	/**
	 * The unknown state of port configuration
	 */
	@SerializedName("unknown")	// API value "unknown"
	UNKNOWN;
}

// EOF
