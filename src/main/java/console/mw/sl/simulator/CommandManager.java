/*
 * Dispatches a parsed request to the first registered handler whose accept returns true, after
 * logging the raw message. Handlers are tried in registration order, so a handler registered
 * earlier that accepts a command hides any later one. register returns the manager, so
 * registrations can be chained.
 */
package console.mw.sl.simulator;

import console.mw.sl.service.schema.Code;
import console.mw.sl.service.schema.MessageStatus;
import console.mw.sl.service.schema.Request;
import console.mw.sl.service.schema.Response;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class CommandManager {
  /**
   * Order matters: execute walks this list front to back and stops at the first handler that
   * accepts.
   */
  private List<MessageHandler> handlers = new ArrayList<MessageHandler>();

  private Logger log = Logger.getLogger(CommandManager.class);
  
  /**
   * Appends without checking for duplicates; registering the same handler type twice leaves the
   * second copy unreachable for commands the first accepts.
   */
  public CommandManager register(MessageHandler handler) {
    handlers.add(handler);
    return this;
  }
  
  public Response execute(Request request, String message) {
    log.info("[request]" + message);
    for (MessageHandler handler : handlers) {
      if (handler.accept(request)) {
        try {
          // Only this handler answers; the loop does not go on to the handlers after it.
          return handler.handle(request, message);
        } catch (Exception e) {
          // A handler that throws is answered with a 500 error naming the exception.
          e.printStackTrace();
          Response response = new Response();
          response.setCode(Code.CODE_INTERNAL_ERROR);
          response.setStatus(MessageStatus.FAILED);
          response.setError(String.valueOf(e));
          response.setId(request.getId());
          return response;
        }
      }
    }
    // Reached when no handler accepts. The reply keeps the request id so the caller can match it.
    log.warn("Unsupported command:" + request.getCommand());
    Response response = new Response();
    response.setCode(Code.CODE_BAD_REQUEST);
    response.setStatus(MessageStatus.FAILED);
    response.setError("Unsupported command(command=" + request.getCommand());
    response.setId(request.getId());
    return response;
  }
}
