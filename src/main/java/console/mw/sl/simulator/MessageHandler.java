/*
 * accept picks the requests a handler serves, and handle answers them.
 */
package console.mw.sl.simulator;

import console.mw.sl.service.schema.Request;
import console.mw.sl.service.schema.Response;

public interface MessageHandler {

  boolean accept(Request request);

  Response handle(Request request, String message);

}
