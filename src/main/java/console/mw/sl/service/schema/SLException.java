/*
 * Checked exception for failed service calls. It carries a numeric code and, optionally, the
 * request, the Response and the raw response text. Every constructor chains to the three-argument
 * form, which sets the message, code and response. Only the five-argument form also sets the
 * request and the raw data.
 */
package console.mw.sl.service.schema;

import console.mw.sl.activemq.SLMessage;

public class SLException extends Exception {
	private static final long serialVersionUID = 4749144228060364929L;
	
	private int code;
	private SLMessage request;
	private Response response;
	private String resRawData;

	/**
	 * Takes the message and code from the Code value and leaves the response null.
	 */
	public SLException(Code code) {
		this(code.getDescription(), code.getCode(), null);
	}
	
	/**
	 * Takes the message and code from the Response, so passing null throws NullPointerException
	 * here.
	 */
	public SLException(Response response) {
		this(response.getMessage(), response.getCode(), response);
	}
	
	public SLException(String message, int code, Response response) {
		super(message);
		this.code = code;
		this.response = response;
	}

	public SLException(String message, int code, SLMessage request, Response response, String resRawData) {
		this(message, code, response);
		this.request = request;
		this.resRawData = resRawData;
	}
	
	public int getCode() {
		return code;
	}

	public Response getResponse() {
		return response;
	}

	public SLMessage getRequest() {
		return request;
	}

	public void setRequest(SLMessage request) {
		this.request = request;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setResponse(Response response) {
		this.response = response;
	}

	public String getResRawData() {
		return resRawData;
	}

	public void setResRawData(String resRawData) {
		this.resRawData = resRawData;
	}

	@Override
	public String toString() {
		return "SLException [code=" + code + ", request=" + request + ", response=" + response + ", resRawData=" + resRawData + "]";
	}
}
