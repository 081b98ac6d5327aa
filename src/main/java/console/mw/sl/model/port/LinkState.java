package console.mw.sl.model.port;

import com.google.gson.annotations.SerializedName;

/**
 * Describes a port link state
 * 
 * 
 */
public enum LinkState {
	/**
	 * Gson matches these names exactly, case included. An unmatched value deserializes to null.
	 */
	@SerializedName("Active")	// API value "Active"
	ACTIVE,
	@SerializedName("Ready")	// API value "Ready"
	READY,
	@SerializedName("NotPresent")	// API value "NotPresent"
	NOTPRESENT;
}

// EOF
