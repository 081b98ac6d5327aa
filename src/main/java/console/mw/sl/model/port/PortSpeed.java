package console.mw.sl.model.port;

import com.google.gson.annotations.SerializedName;

/**
 * Provides port speed
 * 
 * 
 */
public enum PortSpeed {
	@SerializedName("100Mbps")	// API value "100Mbps"
	M100(100),
	@SerializedName("200Mbps")	// API value "200Mbps"
	M200(200),
	@SerializedName("1Gbps")	// API value "1Gbps"
	G1(1000),
	@SerializedName("10Gbps")	// API value "10Gbps"
	G10(10000),
	@SerializedName("100GBps")	// API value "100GBps"
	G100(100000)
	;
	
	/**
	 * The port speed value in MBs
	 */
	private int value;

	/**
	 * Creates and initializes this port speed object
	 * 
	 * @param value
	 */
	private PortSpeed(int value) {
		this.value = value;
	}

    /**
     * This is a linear search by the megabit value, so parse(1000) returns G1. Any value without a
     * constant, such as 500, returns null.
     */
    public static PortSpeed parse(int value) {
    	PortSpeed portSpeed = null;
        for (PortSpeed val : PortSpeed.values()) {
            if (val.value == value) {
            	portSpeed = val;
            	break;
            }
        }
        return portSpeed;
    }
    
	/**
	 * @return the speed value of port
	 */
	public int getSpeed() {
		// The value is in megabits, so G10 returns 10000, not 10.
		return value;
	}
	
}

// EOF
