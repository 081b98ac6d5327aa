/*
 * Two-valued outcome for a message, either success or failure.
 */
package console.mw.sl.service.schema;

public enum MessageStatus {
	SUCCESS,
	FAILED;
}
