package console.mw.sl.service.schema;

/**
 * Status codes used in responses.
 *
 */
public interface ResponseCode {
	public static final int OK = 200;
	/**
	 * Negative, so it cannot collide with the HTTP-style OK and ERROR codes.
	 */
	public static final int TIMEOUT = -1;
	public static final int ERROR = 400;
}
