/*
 * Simulates the disable-connection command by looking up the connection UUID from the message and
 * setting that connection's status to DISABLED. An unknown UUID yields an error response, and a
 * known one yields an empty success response.
 */
package console.mw.sl.simulator.handler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import console.mw.sl.model.connection.Connection;
import console.mw.sl.model.connection.ConnectionStatus;
import console.mw.sl.service.schema.Command;
import console.mw.sl.service.schema.ConnectionCommandArgs;
import console.mw.sl.service.schema.Request;
import console.mw.sl.service.schema.Response;
import console.mw.sl.service.schema.TemplateRequest;

import java.lang.reflect.Type;

public class ConnectionDisable extends AbstractMessageHandler {

    @Override
    public boolean accept(Request request) {
        return Command.CONNECTION_DISABLE == request.getCommand();
    }

    @Override
    public Response handle(Request request, String message) {
        Type type = new TypeToken<TemplateRequest<ConnectionCommandArgs>>(){}.getType();
        TemplateRequest<ConnectionCommandArgs> connectionRequest = new Gson().fromJson(message, type);
        ConnectionCommandArgs commandArgs = connectionRequest.getCommandArgs();
        
        Connection connection = ServiceLayerDB.getConnection(commandArgs.getConnectionUuid());
        if(connection == null){
            return createErrorResponse(request, "connection is not exist");
        }
        // The status is set on the object the lookup returned, and nothing is written back to
        // ServiceLayerDB. Disabling an already disabled connection still succeeds.
        connection.setStatus(ConnectionStatus.DISABLED);
        
        return createResponse(request);
    }

}
