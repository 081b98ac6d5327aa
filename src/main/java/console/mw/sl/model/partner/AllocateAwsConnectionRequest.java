package console.mw.sl.model.partner;

/**
 * A request to allocate an AWS connection: the partner request plus the AWS account and region
 * 
 *
 */
public class AllocateAwsConnectionRequest extends AllocatePartnerConnectionRequest {
	/**
	 * The AWS account id that owns the connection
	 */
	private String account;
	/**
	 * The AWS region name
	 */
	private String region;

	/**
	 * Creates and initializes this request
	 * 
	 * @param partnerPortId the interconnect id
	 * @param speed in Mbps
	 * @param vlan
	 * @param name
	 * @param account
	 * @param region
	 */
	public AllocateAwsConnectionRequest(String partnerPortId, Integer speed, Integer vlan, String name,
			String account, String region) {
		super(partnerPortId, speed, vlan, name);
		this.account = account;
		this.region = region;
	}

	/**
	 * @return the account
	 */
	public String getAccount() {
		return account;
	}

	/**
	 * @return the region
	 */
	public String getRegion() {
		return region;
	}

	@Override
	public String toString() {
		return "AllocateAwsConnectionRequest [account=" + account + ", region=" + region
				+ ", toString()=" + super.toString() + "]";
	}
}
// EOF
