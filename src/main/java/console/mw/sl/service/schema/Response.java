package console.mw.sl.service.schema;

import console.mw.sl.activemq.SLMessage;

/**
 * Reply format: the request_id of the request it answers, a code, a status, and a message or an
 * error text. resQueue is the destination it came in on; it is set on receipt and never sent.
 */
public class Response extends SLMessage {
	private static final long serialVersionUID = -6473265010365862853L;

	private Integer code;
	private MessageStatus status;
	private String message;
	private String error;
	private transient String resQueue;

	public Integer getCode() {
		return code;
	}
	public void setCode(Integer code) {
		this.code = code;
	}

	public MessageStatus getStatus() {
		return status;
	}
	public void setStatus(MessageStatus status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}

	public String getError() {
		return error;
	}
	public void setError(String error) {
		this.error = error;
	}

	public String getResQueue() {
		return resQueue;
	}
	public void setResQueue(String resQueue) {
		this.resQueue = resQueue;
	}

	@Override
	public String toString() {
		return "Response [code=" + code + ", status=" + status + ", message=" + message + ", error=" + error
				+ ", toString()=" + super.toString() + "]";
	}
}
