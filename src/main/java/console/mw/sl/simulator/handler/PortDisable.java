/*
 * Handles the port disable command by looking up the port by UUID and setting its port status to
 * DISABLED, leaving the link state unchanged. An unknown UUID yields an error response with a
 * message. The current status is not checked, so disabling twice succeeds both times.
 */
package console.mw.sl.simulator.handler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import console.mw.sl.model.port.Port;
import console.mw.sl.model.port.PortStatus;
import console.mw.sl.service.schema.Command;
import console.mw.sl.service.schema.Request;
import console.mw.sl.service.schema.Response;
import console.mw.sl.service.schema.SwitchCommandArgs;
import console.mw.sl.service.schema.TemplateRequest;

import java.lang.reflect.Type;

public class PortDisable extends AbstractMessageHandler {
	@Override
	public boolean accept(Request request) {
		return Command.PORT_DISABLE == request.getCommand();
	}
	
	@Override
	public Response handle(Request request, String message) {
		Type type = new TypeToken<TemplateRequest<SwitchCommandArgs>>() {}.getType();
		TemplateRequest<SwitchCommandArgs> portRequest = new Gson().fromJson(message, type);
		
		SwitchCommandArgs commandArgs = portRequest.getCommandArgs();
		
		// Only the port UUID from SwitchCommandArgs is used.
		Port port = ServiceLayerDB.getPort(commandArgs.getPortUuid());
		if(port==null){
			return createErrorResponse(request,"Port is not exist");
		}
		
		port.getStatus().setPort_status(PortStatus.DISABLED);
		
		return createResponse(request);
	}

}
