/*
 * Simulates port allocation in a pop. It picks the first configured port that is not allocated and
 * whose speed matches the request, marks it allocated to the customer under a fresh random UUID,
 * registers a matching Port in ServiceLayerDB, and replies with that UUID. The shared UUID is what
 * PortDeallocate later uses to find and release the configuration entry.
 */
package console.mw.sl.simulator.handler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import console.mw.sl.model.port.LinkState;
import console.mw.sl.model.port.Port;
import console.mw.sl.model.port.PortLinkStatus;
import console.mw.sl.model.port.PortStatus;
import console.mw.sl.service.schema.AllocatePortCommandArgs;
import console.mw.sl.service.schema.AllocatePortPayload;
import console.mw.sl.service.schema.Command;
import console.mw.sl.service.schema.Request;
import console.mw.sl.service.schema.Response;
import console.mw.sl.service.schema.TemplateRequest;

import java.lang.reflect.Type;
import java.util.List;
import java.util.UUID;

public class PortAllocate extends AbstractMessageHandler {

	@Override
	public boolean accept(Request request) {
		return Command.PORT_ALLOCATE == request.getCommand();
	}

	@Override
	public Response handle(Request request, String message) {
		// The anonymous TypeToken subclass keeps the generic argument, so Gson builds
		// AllocatePortCommandArgs for commandArgs rather than a plain map.
		Type type = new TypeToken<TemplateRequest<AllocatePortCommandArgs>>() {}.getType();
		TemplateRequest<AllocatePortCommandArgs> allocatePortRequest = new Gson().fromJson(message, type);
		AllocatePortCommandArgs commandArgs = allocatePortRequest.getCommandArgs();
		
		Configuration.PopConfiguraton pop = ServiceLayerDB.getPop(commandArgs.getPopUuid());
		// A missing pop, blank customer id or missing speed ends with an error response before any
		// port is touched.
		if(isNull(pop)||isNullOrEmpty(commandArgs.getCustomerId())||isNull(commandArgs.getPortSpeed())){
			return createErrorResponse(request);
		}
		
		List<Configuration.PortConfiguraton> ports = pop.getPorts();
		if(ports!=null){
			for(Configuration.PortConfiguraton portConfig : ports){
				// Any status other than ALLOCATED, such as RELEASED, counts as free.
				if(portConfig.getPortStatus()==Configuration.PortStatus.ALLOCATED)
					continue;
				
				// Speeds are compared with equals, so a request for 1000 takes the first free 1000
				// port in list order and passes over a free 10000 port.
				if(portConfig.getSpeed().equals(commandArgs.getPortSpeed())){
					portConfig.setCustomerId(commandArgs.getCustomerId());
					portConfig.setPortStatus(Configuration.PortStatus.ALLOCATED);
					portConfig.setUuid(UUID.randomUUID().toString());
					
					Port port = new Port();
					port.setId(portConfig.getUuid());
					port.setPopId(pop.getId());
					PortLinkStatus status = new PortLinkStatus();
					// A new port starts with link NOTPRESENT and status UNKNOWN; PortEnable and
					// PortDisable later change only the status.
					status.setLink_state(LinkState.NOTPRESENT);
					status.setPort_status(PortStatus.UNKNOWN);
					port.setStatus(status);
					ServiceLayerDB.addPort(port);
					
					AllocatePortPayload payload = new AllocatePortPayload();
					payload.setPortUuid(port.getId());
					
					return createResponse(request, payload);
				}
			}
		}
		
		
		// Reached when the pop has no port list or no free port of the requested speed.
		LOG.error("No port available for pop:"+commandArgs.getPopUuid()+",speed="+commandArgs.getPortSpeed());
		return createErrorResponse(request);
	}

}
