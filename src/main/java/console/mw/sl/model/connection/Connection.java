/*
 * Layer-2 connection model: an id, from SLObject, plus two ConnectionEnd objects and a
 * ConnectionStatus. It is a plain holder; the ends are stored by reference, not copied.
 */
package console.mw.sl.model.connection;

import console.mw.sl.model.SLObject;

/**
 * 二层连接
 * 包含起止点的状态，连接状态
 */
public class Connection extends SLObject{

	private static final long serialVersionUID = -3922659519423639822L;
	private ConnectionStatus status;
	private ConnectionEnd from;
	private ConnectionEnd to;
	
	/**
	 * Only the id is set; status and both ends stay null until set.
	 */
	public Connection(String id){
		setId(id);
	}
	
	public Connection(String id,ConnectionEnd from,ConnectionEnd to,
			ConnectionStatus status){
		setId(id);
		this.from=from;
		this.to=to;
		this.status=status;
	}
	
	public ConnectionStatus getStatus() {
		return status;
	}
	public void setStatus(ConnectionStatus status) {
		this.status = status;
	}
	public ConnectionEnd getFrom() {
		return from;
	}

	public void setFrom(ConnectionEnd from) {
		this.from = from;
	}

	public ConnectionEnd getTo() {
		return to;
	}

	public void setTo(ConnectionEnd to) {
		this.to = to;
	}

	@Override
	public String toString() {
		// The id is not part of this text.
		return "Connection [status=" + status + ", from=" + from + ", to="
				+ to + "]";
	}
	
    
}
