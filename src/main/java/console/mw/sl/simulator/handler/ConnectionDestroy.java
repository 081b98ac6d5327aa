/*
 * Simulates the destroy-connection command. The connection UUID from the message is looked up in
 * ServiceLayerDB. An unknown UUID returns an error response; a known one is removed and answered
 * with an empty success response.
 */
package console.mw.sl.simulator.handler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import console.mw.sl.model.connection.Connection;
import console.mw.sl.service.schema.Command;
import console.mw.sl.service.schema.ConnectionCommandArgs;
import console.mw.sl.service.schema.Request;
import console.mw.sl.service.schema.Response;
import console.mw.sl.service.schema.TemplateRequest;

import java.lang.reflect.Type;

public class ConnectionDestroy extends AbstractMessageHandler {

    @Override
    public boolean accept(Request request) {
        return Command.CONNECTION_DESTORY == request.getCommand();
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
        
        // Removal uses the stored connection's own id, which the lookup above has just confirmed.
        ServiceLayerDB.removeConnection(connection.getId());
        
        return createResponse(request);
    }

}
