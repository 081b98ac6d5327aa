/*
 * Handles the port limit command as a simulation. After confirming that the port exists, it only
 * logs the received PortLimitCommandArgs and replies with success. No limit value is stored or
 * checked.
 */
package console.mw.sl.simulator.handler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import console.mw.sl.model.port.Port;
import console.mw.sl.service.schema.Command;
import console.mw.sl.service.schema.PortLimitCommandArgs;
import console.mw.sl.service.schema.Request;
import console.mw.sl.service.schema.Response;
import console.mw.sl.service.schema.TemplateRequest;

import java.lang.reflect.Type;

public class PortLimit extends AbstractMessageHandler {
	@Override
	public boolean accept(Request request) {
		return Command.PORT_LIMIT == request.getCommand();
	}
	
	@Override
	public Response handle(Request request, String message) {
		Type type = new TypeToken<TemplateRequest<PortLimitCommandArgs>>() {}.getType();
		TemplateRequest<PortLimitCommandArgs> portRequest = new Gson().fromJson(message, type);
		
		PortLimitCommandArgs commandArgs = portRequest.getCommandArgs();
		
		Port port = ServiceLayerDB.getPort(commandArgs.getPortUuid());
		if(port==null){
			return createErrorResponse(request,"Port is not exist");
		}
		
		// Logging is the only effect; the port itself is left unchanged.
		LOG.info("configure>"+commandArgs);
		
		return createResponse(request);
	}

}
