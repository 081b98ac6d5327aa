/*
 * Simulates four AWS commands against ServiceLayerDB: listing interconnects for a region, and
 * creating, reading and deleting connections. handle reparses the raw JSON into the
 * TemplateRequest type for the command, calls the matching private method, and wraps its payload
 * in an OK response. An SLException passes its own code and message into the error reply. Any
 * other exception, such as missing command arguments, becomes a 400 "Bad request".
 */
package console.mw.sl.simulator.handler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import console.mw.sl.service.partner.schema.AwsConnection;
import console.mw.sl.service.partner.schema.AwsConnectionPayload;
import console.mw.sl.service.partner.schema.CreateAwsConnectionCommandArgs;
import console.mw.sl.service.partner.schema.DeleteAwsConnectionCommandArgs;
import console.mw.sl.service.partner.schema.ListAwsInterconnectPayload;
import console.mw.sl.service.partner.schema.ListAwsInterconnectsCommandArgs;
import console.mw.sl.service.partner.schema.ReadAwsConnectionCommandArgs;
import console.mw.sl.service.schema.Code;
import console.mw.sl.service.schema.Command;
import console.mw.sl.service.schema.Payload;
import console.mw.sl.service.schema.Request;
import console.mw.sl.service.schema.Response;
import console.mw.sl.service.schema.SLException;
import console.mw.sl.service.schema.TemplateRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AwsServiceHandler extends AbstractMessageHandler {
  /**
   * Static and filled once at class load; accept only tests membership, so adding a command here
   * also needs a case in handle.
   */
  private static final Set<Command> COMMANDS = new HashSet<Command>();
  static {
    COMMANDS.add(Command.AWS_INTERCONNECT_LIST);
    COMMANDS.add(Command.AWS_CONNECTION_CREATE);
    COMMANDS.add(Command.AWS_CONNECTION_DELETE);
    COMMANDS.add(Command.AWS_CONNECTION_READ);
  }

  @Override
  public boolean accept(Request request) {
    return COMMANDS.contains(request.getCommand());
  }

  /**
   * A null set for the region throws IllegalArgumentException. handle's generic catch answers that
   * with a 400 error.
   */
  private Payload listInterconnects(String region) {
    ListAwsInterconnectPayload payload = new ListAwsInterconnectPayload();
    Set<AwsConnection> conns = ServiceLayerDB.getAwsConnections(region);
    if (conns == null) {
      throw new IllegalArgumentException();
    } else {
      List<AwsConnection> connections = new ArrayList<AwsConnection>();
      connections.addAll(conns);
      payload.setConnections(connections);
      return payload;
    }
  }

  private AwsConnectionPayload createConnection(CreateAwsConnectionCommandArgs request)
      throws SLException {
    AwsConnection aws = ServiceLayerDB.addAwsConnection(request);
    AwsConnectionPayload payload = new AwsConnectionPayload();
    payload.setConnection(aws);
    return payload;
  }

  private AwsConnectionPayload readConnection(ReadAwsConnectionCommandArgs request)
      throws SLException {
    // A null set means the region or interconnect is unknown; that is answered with a 400, unlike
    // an unknown connection id, which gets a 404.
    Set<AwsConnection> connections =
        ServiceLayerDB.getAwsInterconnects(request.getRegion(), request.getInterconnectId());
    if (connections == null) {
      throw new SLException(
          "Bad request, no connections for interconnectId:" + request.getInterconnectId(),
          Code.CODE_BAD_REQUEST, null);
    }
    AwsConnection connection = null;
    // Ids are compared ignoring case and the first match wins; a connection with a null id would
    // throw and end up as the generic 400.
    for (AwsConnection conn : connections) {
      if (conn.getId().equalsIgnoreCase(request.getConnectionId())) {
        connection = conn;
        break;
      }
    }
    if (connection == null) {
      throw new SLException(
          "Bad request,can't find the connection by id =" + request.getConnectionId(),
          Code.CODE_NOT_FOUND, null);
    }
    AwsConnectionPayload payload = new AwsConnectionPayload();
    payload.setConnection(connection);
    return payload;
  }

  private AwsConnectionPayload deleteConnection(DeleteAwsConnectionCommandArgs request)
      throws SLException {
    // Returns the removed connection, or null when nothing in that region matched the id, which is
    // reported as not found.
    AwsConnection awsConnection =
        ServiceLayerDB.deleteConnection(request.getRegion(), request.getConnectionId());
    if (awsConnection == null) {
      throw new SLException(
          "Bad request,can't find the connection by id =" + request.getConnectionId(),
          Code.CODE_NOT_FOUND, null);
    }
    AwsConnectionPayload payload = new AwsConnectionPayload();
    payload.setConnection(awsConnection);
    return payload;
  }

  @Override
  public Response handle(Request request, String message) {
    LOG.info(message);
    try {
      Payload payload = null;
      switch (request.getCommand()) {
        case AWS_INTERCONNECT_LIST: {
          // A TypeToken is needed because the generic argument of TemplateRequest would otherwise
          // be lost to erasure during deserialisation.
          TemplateRequest<ListAwsInterconnectsCommandArgs> templateRequest =
              new Gson().fromJson(
                  message,
                  new TypeToken<TemplateRequest<ListAwsInterconnectsCommandArgs>>() {}.getType());
          // If the message has no commandArgs this throws NullPointerException, which the generic
          // catch answers with a 400.
          String region = templateRequest.getCommandArgs().getRegion();
          payload = listInterconnects(region);
          break;
        }
        case AWS_CONNECTION_CREATE: {
          TemplateRequest<CreateAwsConnectionCommandArgs> createRequest =
              new Gson().fromJson(
                  message,
                  new TypeToken<TemplateRequest<CreateAwsConnectionCommandArgs>>() {}.getType());
          payload = createConnection(createRequest.getCommandArgs());
          break;
        }
        case AWS_CONNECTION_DELETE: {
          TemplateRequest<DeleteAwsConnectionCommandArgs> deleteRequest =
              new Gson().fromJson(
                  message,
                  new TypeToken<TemplateRequest<DeleteAwsConnectionCommandArgs>>() {}.getType());
          payload = deleteConnection(deleteRequest.getCommandArgs());
          break;
        }
        case AWS_CONNECTION_READ: {
          TemplateRequest<ReadAwsConnectionCommandArgs> readRequest =
              new Gson().fromJson(
                  message,
                  new TypeToken<TemplateRequest<ReadAwsConnectionCommandArgs>>() {}.getType());
          payload = readConnection(readRequest.getCommandArgs());
          break;
        }
        default:
          // Reached only when handle is called directly with a command outside COMMANDS; through
          // CommandManager, accept has already filtered those out.
          throw new SLException(
              request.getCommand() + " is not supported", Code.CODE_BAD_REQUEST, null);
      }
      // payload is never null here, because every case either assigns it or throws.
      return super.createResponse(request, payload);
    } catch (SLException ex) {
      // For example, reading an unknown connection id yields CODE_NOT_FOUND with the "can't find
      // the connection" text.
      return super.createErrorResponse(request, ex.getCode(), ex.getMessage());
    } catch (Exception ex) {
      return super.createErrorResponse(request, Code.CODE_BAD_REQUEST, "Bad request");
    }
  }

}
