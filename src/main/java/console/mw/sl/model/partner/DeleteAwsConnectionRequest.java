package console.mw.sl.model.partner;

/**
 * A request to delete an AWS connection in a region
 * 
 *
 */
public class DeleteAwsConnectionRequest extends DeletePartnerConnectionRequest {
	/**
	 * The AWS region name
	 */
	private String region;

	public DeleteAwsConnectionRequest(String connectionId, String region) {
		super(connectionId);
		this.region = region;
	}

	/**
	 * @return the region
	 */
	public String getRegion() {
		return region;
	}

	@Override
	public String toString() {
		return "DeleteAwsConnectionRequest [region=" + region + ", toString()=" + super.toString() + "]";
	}
}
// EOF
