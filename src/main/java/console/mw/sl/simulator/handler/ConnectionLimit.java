/*
 * Handles the set-rate and clear-rate commands alike. The message is parsed with the limit
 * arguments type, and the connection UUID is checked against ServiceLayerDB. A success response is
 * then returned without any change to the stored connection; an unknown UUID gets an error
 * response.
 */
package console.mw.sl.simulator.handler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import console.mw.sl.model.connection.Connection;
import console.mw.sl.service.schema.Command;
import console.mw.sl.service.schema.ConnectionCommandArgs;
import console.mw.sl.service.schema.LimitConnectionCommandArgs;
import console.mw.sl.service.schema.Request;
import console.mw.sl.service.schema.Response;
import console.mw.sl.service.schema.TemplateRequest;

import java.lang.reflect.Type;

public class ConnectionLimit extends AbstractMessageHandler {

    @Override
    public boolean accept(Request request) {
        return Command.CONNECTION_RATE_SET == request.getCommand()
                || Command.CONNECTION_RATE_CLEAR == request.getCommand();
    }

    @Override
    public Response handle(Request request, String message) {
        Type type = new TypeToken<TemplateRequest<LimitConnectionCommandArgs>>(){}.getType();
        TemplateRequest<LimitConnectionCommandArgs> connectionRequest = new Gson().fromJson(message, type);
        // The arguments are read through the ConnectionCommandArgs type, and only the connection
        // UUID is used from them.
        ConnectionCommandArgs commandArgs = connectionRequest.getCommandArgs();
        
        Connection connection = ServiceLayerDB.getConnection(commandArgs.getConnectionUuid());
        if(connection == null){
            return createErrorResponse(request, "connection is not exist");
        }
        
        return createResponse(request);
    }

}
