/*
 * A Connection that also records the id of a linked partner connection; everything else is
 * inherited.
 */
package console.mw.sl.model.connection;

/**
 * 合作连接
 */
public class PartnerConnection extends Connection{

	private static final long serialVersionUID = -3208511380426595568L;
	
	private String partnerConnectionId;
	
	public PartnerConnection(String id, ConnectionEnd from, ConnectionEnd to,
			ConnectionStatus status,String partnerConnectionId) {
		super(id, from, to, status);
		this.partnerConnectionId=partnerConnectionId;
	}

	public String getPartnerConnectionId() {
		return partnerConnectionId;
	}

	public void setPartnerConnectionId(String partnerConnectionId) {
		this.partnerConnectionId = partnerConnectionId;
	}

	@Override
	public String toString() {
		// Only the partner id is printed; the inherited status and ends are not shown.
		return "PartnerConnection [partnerConnectionId=" + partnerConnectionId
				+ "]";
	}

}
