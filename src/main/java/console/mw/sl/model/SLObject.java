package console.mw.sl.model;

import java.io.Serializable;

/**
 * Base of the service layer entities: an object known by its id.
 */
public class SLObject implements Serializable {
	private static final long serialVersionUID = -5521873490437926530L;

	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public String toString() {
		return "SLObject [id=" + id + "]";
	}
}
