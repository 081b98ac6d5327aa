/*
 * Simulates the move-connection command. Once the connection and both named ports are found, the
 * connection is removed, given a new random UUID and stored again between the two ports. The
 * payload reports the new UUID with tag 200 on both ends. A missing connection or port returns an
 * error before anything is removed.
 */
package console.mw.sl.simulator.handler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import console.mw.sl.model.connection.Connection;
import console.mw.sl.model.port.Port;
import console.mw.sl.service.schema.Command;
import console.mw.sl.service.schema.CreateConnectionPayload;
import console.mw.sl.service.schema.MoveConnectionCommandArgs;
import console.mw.sl.service.schema.Request;
import console.mw.sl.service.schema.Response;
import console.mw.sl.service.schema.TemplateRequest;

import java.lang.reflect.Type;
import java.util.UUID;

public class ConnectionMove extends AbstractMessageHandler {

    @Override
    public boolean accept(Request request) {
        return Command.CONNECTION_MOVE == request.getCommand();
    }

    @Override
    public Response handle(Request request, String message) {
        Type type = new TypeToken<TemplateRequest<MoveConnectionCommandArgs>>(){}.getType();
        TemplateRequest<MoveConnectionCommandArgs> moveConnectionRequest = new Gson().fromJson(message, type);
        MoveConnectionCommandArgs commandArgs = moveConnectionRequest.getCommandArgs();
        
        Connection connection = ServiceLayerDB.getConnection(commandArgs.getConnectionUuid());
        if(connection == null){
            return createErrorResponse(request, "connection is not exist");
        }
        
        Port srcPort = ServiceLayerDB.getPort(commandArgs.getNewPortUuid());
        Port destPort = ServiceLayerDB.getPort(commandArgs.getOldPortUuid());
        
        // Both ports are checked before removal, so a failed lookup leaves the original connection
        // stored under its old id.
        if(srcPort == null || destPort == null){
            return createErrorResponse(request, "port is not exist");
        }
        
        ServiceLayerDB.removeConnection(connection.getId());
        
        // The id is changed only after removeConnection has used the old one. The same object,
        // keeping its status and ends, is then stored under the new id.
        connection.setId(UUID.randomUUID().toString());
        ServiceLayerDB.addConnection(srcPort.getId(), destPort.getId(), connection);
        
        CreateConnectionPayload payload = new CreateConnectionPayload();
        payload.setConnectionUuid(connection.getId());
        
        // A single Vlan object fills both ends, so both reported tags are 200 whatever tags the
        // connection had before.
        CreateConnectionPayload.Vlan vlan =  new CreateConnectionPayload.Vlan();
        vlan.vlan_tag = 200;
        payload.setVlan1(vlan);
        payload.setVlan2(vlan);
        return createResponse(request ,payload); 
    }

}
