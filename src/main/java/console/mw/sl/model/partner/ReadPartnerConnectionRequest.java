package console.mw.sl.model.partner;

/**
 * A request to read a partner connection
 * 
 *
 */
public class ReadPartnerConnectionRequest {
	/**
	 * The partner connection id
	 */
	private String connectionId;

	public ReadPartnerConnectionRequest(String connectionId) {
		this.connectionId = connectionId;
	}

	/**
	 * @return the connectionId
	 */
	public String getConnectionId() {
		return connectionId;
	}

	@Override
	public String toString() {
		return "ReadPartnerConnectionRequest [connectionId=" + connectionId + "]";
	}
}
// EOF
