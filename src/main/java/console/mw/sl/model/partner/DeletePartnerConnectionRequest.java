package console.mw.sl.model.partner;

/**
 * A request to delete a partner connection
 * 
 *
 */
public class DeletePartnerConnectionRequest {
	/**
	 * The partner connection id
	 */
	private String connectionId;

	public DeletePartnerConnectionRequest(String connectionId) {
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
		return "DeletePartnerConnectionRequest [connectionId=" + connectionId + "]";
	}
}
// EOF
