package console.mw.sl.service.schema;

import java.util.List;

/**
 * The ids of the peers of an sdic.
 */
public class PeersPayload extends Payload {
	private static final long serialVersionUID = 2398472614003257690L;

	private List<String> peers;

	public List<String> getPeers() {
		return peers;
	}

	public void setPeers(List<String> peers) {
		this.peers = peers;
	}
}
