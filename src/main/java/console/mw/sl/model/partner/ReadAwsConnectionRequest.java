package console.mw.sl.model.partner;

/**
 * A root request to create and initialize the inherited
 * AWS connection from by calling {@link ReadPartnerConnectionRequest},
 * and the child request instance to initialize the AWS specific fields.
 * 
 *
 */
public class ReadAwsConnectionRequest extends ReadPartnerConnectionRequest {
	/**
	 * The AWS specific region id field
	 */
	private String region;
	/**
	 * The AWS specific interconnect id field
	 */
	private String interconnectId;
	
	/**
	 * Creates and initializes this {@link ReadAwsConnectionRequest}
	 * object by calling of root request's {@link ReadPartnerConnectionRequest}
	 * constructor and destination AWS fields
	 * 
	 * @param id
	 * @param interconnectId
	 * @param region
	 */
	public ReadAwsConnectionRequest(String id, String interconnectId, String region) {
		// The id must go to the parent constructor before any field is set. The argument order is
		// id, interconnectId, region, so callers must pass the interconnect id second, not the
		// region.
		super(id);
		this.region = region;
		this.interconnectId = interconnectId;
	}

	/**
	 * Returns AWS region id field
	 * 
	 * @return the region
	 */
	public String getRegion() {
		return region;
	}

	/**
	 * Sets AWS region id field
	 * 
	 * @param region
	 */
	public void setRegion(String region) {
		this.region = region;
	}

	/**
	 * Returns AWS interconnect id field
	 * 
	 * @return the interconnectId
	 */
	public String getInterconnectId() {
		return interconnectId;
	}
	
	/**
	 * Sets AWS interconnect id field
	 * 
	 * @param interconnectId		the interconnectId to set
	 */
	public void setInterconnectId(String interconnectId) {
		this.interconnectId = interconnectId;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Only the two AWS fields are printed here. The id held by the parent request does not
		// appear in this output.
		return "ReadAwsConnectionRequest [region=" + region
				+ ", interconnectId=" + interconnectId + "]";
	}
	
}

// EOF
