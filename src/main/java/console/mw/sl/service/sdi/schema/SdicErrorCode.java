/*
 * An empty class with no fields or methods.
 */
package console.mw.sl.service.sdi.schema;

public class SdicErrorCode {
}
