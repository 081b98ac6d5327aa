/*
 * Base for simulator handlers. It builds success and failure GenericResponse objects that echo the
 * request id, and gives a default handle that answers OK with no payload, so a subclass needs only
 * accept unless it returns data. All response builders set code, message and status together,
 * keeping status SUCCESS paired with CODE_OK and FAILED with the error codes.
 */
package console.mw.sl.simulator.handler;

import console.mw.sl.service.schema.Code;
import console.mw.sl.service.schema.GenericResponse;
import console.mw.sl.service.schema.MessageStatus;
import console.mw.sl.service.schema.Payload;
import console.mw.sl.service.schema.Request;
import console.mw.sl.service.schema.Response;
import console.mw.sl.simulator.MessageHandler;

import org.apache.log4j.Logger;

abstract class AbstractMessageHandler implements MessageHandler {

  /**
   * Named after the runtime subclass, so each handler logs under its own class name.
   */
  final Logger LOG = Logger.getLogger(this.getClass());

  GenericResponse createResponse(Request request, Payload payload) {
    GenericResponse response = new GenericResponse();
    response.setCode(Code.CODE_OK);
    response.setMessage("OK");
    response.setStatus(MessageStatus.SUCCESS);
    response.setId(request.getId());
    response.setPayload(payload);
    return response;
  }

  GenericResponse createResponse(Request request) {
    GenericResponse response = new GenericResponse();
    response.setCode(Code.CODE_OK);
    response.setMessage("OK");
    response.setStatus(MessageStatus.SUCCESS);
    response.setId(request.getId());
    return response;
  }

  /**
   * The default error uses CODE_NOT_FOUND, even though its text says "Bad request".
   */
  GenericResponse createErrorResponse(Request request) {
    return createErrorResponse(request, Code.CODE_NOT_FOUND, "Bad request");
  }

  GenericResponse createErrorResponse(Request request, int code, String message) {
    GenericResponse response = new GenericResponse();
    response.setCode(code);
    response.setMessage(message);
    response.setStatus(MessageStatus.FAILED);
    response.setId(request.getId());
    return response;
  }

  /**
   * Also uses CODE_NOT_FOUND; a caller that needs another code must use the three-argument form.
   */
  GenericResponse createErrorResponse(Request request, String message) {
    GenericResponse response = new GenericResponse();
    response.setCode(Code.CODE_NOT_FOUND);
    response.setMessage(message);
    response.setStatus(MessageStatus.FAILED);
    response.setId(request.getId());
    return response;
  }

  @Override
  public Response handle(Request request, String message) {
    return createResponse(request);
  }

  boolean isNull(Object object) {
    return object == null;
  }

  boolean isNullOrEmpty(String object) {
    // Whitespace-only strings count as empty; for example, "  " trims to "" and returns true.
    return object == null || object.trim().isEmpty();
  }

}
