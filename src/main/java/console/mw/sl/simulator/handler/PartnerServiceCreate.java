/*
 * Simulates creating a partner service, and only the AWS service is handled. It looks up the
 * caller's port and the fixed AWS port, then builds an enabled connection between them tagged with
 * VLANs 200 and 201. The connection is stored in ServiceLayerDB, and its id is returned along with
 * the two VLANs and an interconnection id.
 */
package console.mw.sl.simulator.handler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import console.mw.sl.model.connection.Connection;
import console.mw.sl.model.connection.ConnectionEnd;
import console.mw.sl.model.connection.ConnectionStatus;
import console.mw.sl.model.connection.Vlan;
import console.mw.sl.model.port.Port;
import console.mw.sl.service.partner.schema.CreateServiceCommandArgs;
import console.mw.sl.service.partner.schema.CreateServicePayload;
import console.mw.sl.service.schema.Command;
import console.mw.sl.service.schema.CreateConnectionPayload;
import console.mw.sl.service.schema.Request;
import console.mw.sl.service.schema.Response;
import console.mw.sl.service.schema.TemplateRequest;

import java.lang.reflect.Type;
import java.util.UUID;

public class PartnerServiceCreate extends AbstractMessageHandler {

    @Override
    public boolean accept(Request request) {
        return Command.PARTNER_SERVICE_CREATE == request.getCommand();
    }

    @Override
    public Response handle(Request request, String message) {
        Type type = new TypeToken<TemplateRequest<CreateServiceCommandArgs>>() {
        }.getType();
        TemplateRequest<CreateServiceCommandArgs> serviceRequest = new Gson().fromJson(message, type);
        CreateServiceCommandArgs commandArgs = serviceRequest.getCommandArgs();
        // Any service other than AWS gets a generic error response.
        switch (commandArgs.getService()) {
            case AWS: {
                Port port1 = ServiceLayerDB.getPort(commandArgs.getPortUuid());
                Port port2 = ServiceLayerDB.getPort(ServiceLayerDB.AWS_PORT_ID);
                // Both the customer port and the AWS port must already exist.
                if (port1 == null || port2 == null) {
                    return createErrorResponse(request, "Can't find port");
                }
                // These tags are repeated in the ConnectionEnd tags below. Changing one pair
                // without the other makes the returned VLANs differ from the stored connection.
                Vlan vlan1 = new Vlan(200);
                Vlan vlan2 = new Vlan(201);
                ConnectionEnd from = new ConnectionEnd();
                from.setTag(200);
                ConnectionEnd to = new ConnectionEnd();
                to.setTag(201);
                // A random UUID is generated on each call, so repeating the same request stores
                // another connection rather than reusing one.
                Connection connection = new Connection(UUID.randomUUID().toString(), from, to, ConnectionStatus.ENABLED);
                // The connection is stored under the ids of both ports, customer first.
                ServiceLayerDB.addConnection(port1.getId(), port2.getId(), connection);

                CreateServicePayload payload = new CreateServicePayload();
                payload.setConnectionUuid(connection.getId());
                CreateConnectionPayload.Vlan v1 = new CreateConnectionPayload.Vlan();
                v1.vlan_tag = vlan1.getTag();
                CreateConnectionPayload.Vlan v2 = new CreateConnectionPayload.Vlan();
                v2.vlan_tag = vlan2.getTag();
                // The customer VLAN (200) belongs to the caller's port side, and the service VLAN
                // (201) to the AWS port side.
                payload.setCustomerVlan(v1);
                payload.setServiceVlan(v2);
                // The same constant interconnection id is returned for every connection.
                payload.setInterConnectionId("dxcon-ffhhrkq3");

                return createResponse(request, payload);
            }
            default:
                return createErrorResponse(request);
        }
    }
}
