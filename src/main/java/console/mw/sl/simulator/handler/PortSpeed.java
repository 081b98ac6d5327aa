/*
 * Reports which port speeds can still be allocated in a pop. It collects the distinct speeds of
 * the configured ports that are not ALLOCATED, in list order, and returns them in the payload. An
 * unknown pop is logged and answered with an error response.
 */
package console.mw.sl.simulator.handler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import console.mw.sl.service.schema.Command;
import console.mw.sl.service.schema.PopSpeedCommandArgs;
import console.mw.sl.service.schema.PortSpeedPayload;
import console.mw.sl.service.schema.Request;
import console.mw.sl.service.schema.Response;
import console.mw.sl.service.schema.TemplateRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PortSpeed extends AbstractMessageHandler {
	@Override
	public boolean accept(Request request) {
		return Command.PORT_SPEED == request.getCommand();
	}
	
	@Override
	public Response handle(Request request, String message) {
		Type type = new TypeToken<TemplateRequest<PopSpeedCommandArgs>>() {}.getType();
		TemplateRequest<PopSpeedCommandArgs> templateRequest = new Gson().fromJson(message, type);
		PopSpeedCommandArgs commandArgs = templateRequest.getCommandArgs();
		
		Configuration.PopConfiguraton pop = ServiceLayerDB.getPop(commandArgs.getPopUuid());
		if(pop==null){
			LOG.error("can't find pop for "+commandArgs.getPopUuid());
			return createErrorResponse(request);
		}
		
		PortSpeedPayload payload = new PortSpeedPayload();
		List<Integer> speeds = new ArrayList<Integer>();
		// The list is attached before it is filled, so a pop with no ports, or with only allocated
		// ports, returns success with an empty list.
		payload.setAvailablePortSpeeds(speeds);
		
		if(pop.getPorts()!=null){
			for(Configuration.PortConfiguraton port : pop.getPorts()){
				// Example: ports of speed 1000 (allocated), 10000, 1000 and 10000 give [10000,
				// 1000]; the contains check keeps duplicates out.
				if(port.getPortStatus()!=Configuration.PortStatus.ALLOCATED&&!speeds.contains(port.getSpeed()))
					speeds.add(port.getSpeed());
			}
		}
		
		return createResponse(request, payload);
	}

}
