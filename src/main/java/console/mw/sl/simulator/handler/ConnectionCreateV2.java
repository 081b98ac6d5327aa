/*
 * Simulates the QinQ-capable create-connection command. A Gson instance with adapters for the
 * customer and service tag types parses the message, and both port UUIDs must resolve in
 * ServiceLayerDB. Missing tags are then filled with defaults chosen by whether either end names a
 * service tag. A fresh enabled connection is stored without end records. The filled-in source and
 * destination objects, with port and customer ids cleared, are returned as the payload next to the
 * new UUID.
 */
package console.mw.sl.simulator.handler;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import console.mw.sl.model.connection.Connection;
import console.mw.sl.model.connection.ConnectionStatus;
import console.mw.sl.model.port.Port;
import console.mw.sl.service.schema.Command;
import console.mw.sl.service.schema.Request;
import console.mw.sl.service.schema.Response;
import console.mw.sl.service.schema.TemplateRequest;
import console.mw.sl.service.schema.v2.CreateConnectionCommandArgs;
import console.mw.sl.service.schema.v2.CreateConnectionPayload;

import java.lang.reflect.Type;
import java.util.UUID;

/**
 * ConnectionCreateV2 支持QinQ的虚拟连接
 *
 */
public class ConnectionCreateV2 extends AbstractMessageHandler {

    @Override
    public boolean accept(Request request) {
        return Command.CONNECTION_CREATE == request.getCommand();
    }

    @Override
    public Response handle(Request request, String message) {
        Type type = new TypeToken<TemplateRequest<CreateConnectionCommandArgs>>(){}.getType();
        // The CTag and STag adapters are registered before parsing so that those fields are read
        // by the adapters and not by Gson's default reflective mapping.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(CreateConnectionCommandArgs.CTag.class, new CreateConnectionCommandArgs.CTagAdapter())
                .registerTypeAdapter(CreateConnectionCommandArgs.STag.class, new CreateConnectionCommandArgs.STagAdapter())
                .create();
        TemplateRequest<CreateConnectionCommandArgs> createConnectionRequest = gson.fromJson(message, type);
        CreateConnectionCommandArgs commandArgs = createConnectionRequest.getCommandArgs();
        
        Port port1 = ServiceLayerDB.getPort(commandArgs.getSource().getPortUuid());
        Port port2 = ServiceLayerDB.getPort(commandArgs.getDestination().getPortUuid());
        if(port1 == null || port2 == null){
            return createErrorResponse(request, "Can't find port");
        }
        boolean samePop = port1.getPopId().equalsIgnoreCase(port2.getPopId()); 
        
        CreateConnectionCommandArgs.Vlan sourceVlan = commandArgs.getSource().getVlan();
        CreateConnectionCommandArgs.Vlan destinationVlan = commandArgs.getDestination().getVlan();
        // A service tag on one end is enough to treat the whole connection as QinQ, and both ends
        // are then normalised by the same branch.
        boolean isQinQ = sourceVlan.getService() != null || destinationVlan.getService() != null;
        LOG.info("new connection type: isQinQ=" + isQinQ);
        
        // Plain VLAN case: source customer tags default to 200. Destination tags copy the source
        // on the same pop and default to 201 across pops. An end with no customer object gets one.
        if (!isQinQ) {
        	if (sourceVlan.getCustomer() == null || sourceVlan.getCustomer().getTags() == null) {
        		sourceVlan.setCustomer(new CreateConnectionCommandArgs.CTag(200));
        	}
        	if (destinationVlan.getCustomer() == null || destinationVlan.getCustomer().getTags() == null) {
  	            	// The source customer tag is filled first because this line reads it. Example:
  	            	// on the same pop, a source defaulted to 200 gives a destination of 200;
  	            	// across pops the destination gets 201.
  	            	destinationVlan.setCustomer(new CreateConnectionCommandArgs.CTag(samePop ? (Integer) sourceVlan.getCustomer().getTags() : 201));
        	}
        }
        else {
        	// In QinQ mode an empty customer object is dropped rather than defaulted, so that end
        	// carries only its service tag.
        	if (sourceVlan.getCustomer() == null || sourceVlan.getCustomer().getTags() == null) {
        		sourceVlan.setCustomer(null);
        	}
        	if (destinationVlan.getCustomer() == null || destinationVlan.getCustomer().getTags() == null) {
        		destinationVlan.setCustomer(null);
        	}
        	// Each end without a service tag gets 1000, including the end that did not trigger
        	// QinQ; pops play no part in this choice.
        	if (sourceVlan.getService() == null || sourceVlan.getService().getTag() == null) {
        		CreateConnectionCommandArgs.STag tag = new CreateConnectionCommandArgs.STag(1000);
        		sourceVlan.setService(tag);
        	}
        	if (destinationVlan.getService() == null || destinationVlan.getService().getTag() == null) {
        		CreateConnectionCommandArgs.STag tag = new CreateConnectionCommandArgs.STag(1000);
        		destinationVlan.setService(tag);
        	}
        }
        // Tagged is set to true on each end where the request left it out.
        if (commandArgs.getSource().getTagged() == null) {
        	commandArgs.getSource().setTagged(true);
        }
        if (commandArgs.getDestination().getTagged() == null) {
        	commandArgs.getDestination().setTagged(true);
        }
        
        // No ConnectionEnd objects are attached here; the tag details live only in the returned
        // payload.
        Connection connection = new Connection(UUID.randomUUID().toString(), null, null, ConnectionStatus.ENABLED);
        ServiceLayerDB.addConnection(port1.getId(), port2.getId(), connection);
        
        CreateConnectionPayload payload = new CreateConnectionPayload();
        // Port and customer ids are set to null on the argument objects themselves, because those
        // same objects become the payload below.
        commandArgs.getSource().setPortUuid(null);
        commandArgs.getSource().setCustomerId(null);
        commandArgs.getDestination().setPortUuid(null);
        commandArgs.getDestination().setCustomerId(null);
        
        payload.setConnectionUuid(connection.getId());
        payload.setSource(commandArgs.getSource());
        payload.setDestination(commandArgs.getDestination());
        
        return createResponse(request, payload);
    }

}
