package console.mw.sl.model.sdic;

import console.mw.sl.SdicInstance;

/**
 * Describes a peer connection
 * 
 *
 */
public class Peer {
	/**
	 * The peer id
	 */
	private String id;
	/**
	 * The source SDIC instance of peer
	 */
	private SdicInstance source;
	/**
	 * The target SDIC instance of peer
	 */
	private SdicInstance target;
	
	/**
	 * Creates and initializes this {@link Peer} object
	 * 
	 * @param id
	 */
	public Peer(String id) {
		// Only the id is set here. Source and target stay null until their setters run, so a new
		// peer cannot be assumed to have both ends.
		this.id = id;
	}

	/**
	 * Returns an id of the peer
	 * 
	 * @return the id
	 */
	public String getId() {
		return id;
	}
	
	/**
	 * Returns a source {@link SdicInstance} object
	 * of peer
	 * 
	 * @return the source
	 */
	public SdicInstance getSource() {
		return source;
	}
	
	/**
	 * Sets a source {@link SdicInstance} object
	 * of peer
	 * 
	 * @param source
	 */
	public void setSource(SdicInstance source) {
		this.source = source;
	}
	
	/**
	 * Returns a target {@link SdicInstance} object
	 * of peer
	 * 
	 * @return the target
	 */
	public SdicInstance getTarget() {
		return target;
	}
	
	/**
	 * Sets a target {@link SdicInstance} object
	 * of peer
	 * 
	 * @param target
	 */
	public void setTarget(SdicInstance target) {
		this.target = target;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Each end prints through SdicInstance's own toString, or as "null" when not yet set.
		return "Peer [id=" + id + ", source=" + source + ", target=" + target
				+ "]";
	}
}

// EOF
