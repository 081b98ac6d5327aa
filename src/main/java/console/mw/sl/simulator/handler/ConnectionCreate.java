/*
 * Simulates the create-connection command. The JSON message is parsed into create arguments, and
 * both ports are looked up in ServiceLayerDB. A VLAN tag is chosen for each end, and a new enabled
 * connection with a random UUID is stored between the two ports. The response payload echoes the
 * connection UUID and both tags. If either port is missing, an error response is returned and
 * nothing is stored.
 */
package console.mw.sl.simulator.handler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import console.mw.sl.model.connection.Connection;
import console.mw.sl.model.connection.ConnectionEnd;
import console.mw.sl.model.connection.ConnectionStatus;
import console.mw.sl.model.connection.Vlan;
import console.mw.sl.model.port.Port;
import console.mw.sl.service.schema.Command;
import console.mw.sl.service.schema.CreateConnectionCommandArgs;
import console.mw.sl.service.schema.CreateConnectionPayload;
import console.mw.sl.service.schema.Request;
import console.mw.sl.service.schema.Response;
import console.mw.sl.service.schema.TemplateRequest;

import java.lang.reflect.Type;
import java.util.UUID;

public class ConnectionCreate extends AbstractMessageHandler {

    @Override
    public boolean accept(Request request) {
        return Command.CONNECTION_CREATE == request.getCommand()
                || Command.CONNECTION_CREATE_V1 == request.getCommand();
    }

    @Override
    public Response handle(Request request, String message) {
        Type type = new TypeToken<TemplateRequest<CreateConnectionCommandArgs>>(){}.getType();
        // Gson is given the TypeToken's full generic type so that the command arguments are built
        // as CreateConnectionCommandArgs rather than left as a generic map.
        TemplateRequest<CreateConnectionCommandArgs> createConnectionRequest = new Gson().fromJson(message, type);
        CreateConnectionCommandArgs commandArgs = createConnectionRequest.getCommandArgs();
        
        Port port1 = ServiceLayerDB.getPort(commandArgs.getPort1Uuid());
        Port port2 = ServiceLayerDB.getPort(commandArgs.getPort2Uuid());
        if(port1 == null || port2 == null){
            return createErrorResponse(request, "Can't find port");
        }
        // Pop ids are compared without regard to case. Ends on the same pop share one tag, while
        // ends on different pops each get their own.
        boolean samePop = port1.getPopId().equalsIgnoreCase(port2.getPopId()); 
        // Example: with no vlan1 tag, vlan1 is 200, and vlan2 is also 200 when the pops are "A"
        // and "a", or 201 otherwise. With a vlan1 tag of 300, the pair is 300/300 or 300/201.
        Vlan vlan1 = new Vlan(commandArgs.getVlan1Tag() == null ? 200 : commandArgs.getVlan1Tag());
        Vlan vlan2 = new Vlan(samePop ? vlan1.getTag() : 201);
        
        ConnectionEnd from = new ConnectionEnd();
        from.setTag(vlan1.getTag());
        ConnectionEnd to = new ConnectionEnd();
        to.setTag(vlan2.getTag());
        
        Connection connection = new Connection(UUID.randomUUID().toString(), from, to, ConnectionStatus.ENABLED);
        // Only after this call can the other handlers find the connection by its UUID through
        // ServiceLayerDB.getConnection.
        ServiceLayerDB.addConnection(port1.getId(), port2.getId(), connection);
        
        CreateConnectionPayload payload = new CreateConnectionPayload();
        payload.setConnectionUuid(connection.getId());
        
        CreateConnectionPayload.Vlan v1 = new CreateConnectionPayload.Vlan();
        v1.vlan_tag = vlan1.getTag();
        CreateConnectionPayload.Vlan v2 = new CreateConnectionPayload.Vlan();
        v2.vlan_tag = vlan2.getTag();
        payload.setVlan1(v1);
        payload.setVlan2(v2);
        
        return createResponse(request ,payload);
    }

}
