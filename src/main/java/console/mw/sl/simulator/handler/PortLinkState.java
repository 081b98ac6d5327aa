/*
 * Answers the port link status query. It looks up the port by UUID and returns its current
 * PortLinkStatus, which holds the link state and port status set by PortAllocate and later changed
 * by PortEnable or PortDisable. An unknown UUID gives an error response with a message.
 */
package console.mw.sl.simulator.handler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import console.mw.sl.model.port.Port;
import console.mw.sl.service.schema.Command;
import console.mw.sl.service.schema.PortLinkStatusPayload;
import console.mw.sl.service.schema.Request;
import console.mw.sl.service.schema.Response;
import console.mw.sl.service.schema.SwitchCommandArgs;
import console.mw.sl.service.schema.TemplateRequest;

import java.lang.reflect.Type;

public class PortLinkState extends AbstractMessageHandler {
	@Override
	public Response handle(Request request, String message) {
		Type type = new TypeToken<TemplateRequest<SwitchCommandArgs>>() {}.getType();
		TemplateRequest<SwitchCommandArgs> portRequest = new Gson().fromJson(message, type);
		
		SwitchCommandArgs commandArgs = portRequest.getCommandArgs();
		
		Port port = ServiceLayerDB.getPort(commandArgs.getPortUuid());
		if(port==null){
			return createErrorResponse(request,"Port is not exist");
		}
		
		PortLinkStatusPayload payload = new PortLinkStatusPayload();
		// The whole status object goes into the payload, so link state and port status are
		// reported together.
		payload.setPortStatus(port.getStatus());
		
		return createResponse(request, payload);
	}

	@Override
	public boolean accept(Request request) {
		return Command.PORT_LINK_STATUS == request.getCommand();
	}

}
