/*
 * Answers the connection-type query for a pair of ports. Both port UUIDs are looked up in
 * ServiceLayerDB, and a missing port yields an error response. Otherwise the payload lists one
 * available type: VLAN when the ports share a pop id, ignoring case, and VPWS when they do not.
 */
package console.mw.sl.simulator.handler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import console.mw.sl.model.port.Port;
import console.mw.sl.service.schema.Command;
import console.mw.sl.service.schema.ConnectionTypePayload;
import console.mw.sl.service.schema.GetConnectionTypeCommandArgs;
import console.mw.sl.service.schema.Request;
import console.mw.sl.service.schema.Response;
import console.mw.sl.service.schema.TemplateRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ConnectionType extends AbstractMessageHandler {

    @Override
    public boolean accept(Request request) {
        return Command.CONNECTION_TYPE == request.getCommand();
    }

    @Override
    public Response handle(Request request, String message) {
        Type type = new TypeToken<TemplateRequest<GetConnectionTypeCommandArgs>>(){}.getType();
        TemplateRequest<GetConnectionTypeCommandArgs> templateRequest = new Gson().fromJson(message, type);
        GetConnectionTypeCommandArgs commandArgs = templateRequest.getCommandArgs();
        
        Port port1 = ServiceLayerDB.getPort(commandArgs.getPort1Uuid());
        Port port2 = ServiceLayerDB.getPort(commandArgs.getPort2Uuid());
        if (port1 == null || port2 == null) {
            return createErrorResponse(request, "Can't find port");
        }
        String pop1 = port1.getPopId();
        String pop2 = port2.getPopId();
        
        ConnectionTypePayload payload = new ConnectionTypePayload();
        List<String> types = new ArrayList<String>();
        // The model enum is written by its full name because this handler class is also called
        // ConnectionType. Example: pops "P1" and "p1" give VLAN, while "P1" and "P2" give VPWS.
        types.add(pop1.equalsIgnoreCase(pop2) ? console.mw.sl.model.connection.ConnectionType.VLAN.toString()
                : console.mw.sl.model.connection.ConnectionType.VPWS.toString());
        payload.setAvailableConnections(types);
        
        return createResponse(request ,payload);
    }

}
