package console.mw.sl.simulator.schema;

/**
 * A peer the simulator keeps: from the src sdic to the dest sdic.
 */
public class PeerItem {
	private String id;
	private String src;
	private String dest;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSrc() {
		return src;
	}

	public void setSrc(String src) {
		this.src = src;
	}

	public String getDest() {
		return dest;
	}

	public void setDest(String dest) {
		this.dest = dest;
	}

	@Override
	public String toString() {
		return "PeerItem [id=" + id + ", src=" + src + ", dest=" + dest + "]";
	}
}
