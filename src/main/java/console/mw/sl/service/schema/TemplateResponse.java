package console.mw.sl.service.schema;

/**
 * A reply with a payload. As with TemplateRequest, Gson needs a parameterized type to read the
 * payload back as T.
 */
public class TemplateResponse<T> extends Response {
	private static final long serialVersionUID = 2731146417005968315L;

	private T payload;

	public T getPayload() {
		return payload;
	}
	public void setPayload(T payload) {
		this.payload = payload;
	}

	@Override
	public String toString() {
		return "TemplateResponse [payload=" + payload + ", toString()=" + super.toString() + "]";
	}
}
