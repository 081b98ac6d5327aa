/*
 * Handles the PORT_LOA command. The port must exist, and the list returned by getTo must hold at
 * least one entry; otherwise an error response is returned. Nothing is stored, and the reply is
 * only a success or an error.
 */
package console.mw.sl.simulator.handler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import console.mw.sl.model.port.Port;
import console.mw.sl.service.schema.Command;
import console.mw.sl.service.schema.LoaCommandArgs;
import console.mw.sl.service.schema.Request;
import console.mw.sl.service.schema.Response;
import console.mw.sl.service.schema.TemplateRequest;

import java.lang.reflect.Type;
import java.util.List;

public class PortLoa extends AbstractMessageHandler {
	@Override
	public boolean accept(Request request) {
		return Command.PORT_LOA == request.getCommand();
	}
	
	@Override
	public Response handle(Request request, String message) {
		Type type = new TypeToken<TemplateRequest<LoaCommandArgs>>() {}.getType();
		TemplateRequest<LoaCommandArgs> loaRequest = new Gson().fromJson(message, type);
		
		LoaCommandArgs commandArgs = loaRequest.getCommandArgs();
		Port port = ServiceLayerDB.getPort(commandArgs.getPortUuid());
		if(port==null){
			return createErrorResponse(request,"Port is not exist");
		}
		
		List<String> emails = commandArgs.getTo();
		// Only the list size is checked and the entries are not examined, so a list holding one
		// empty string still succeeds.
		if(emails!=null&&emails.size()>0)
			return createResponse(request);
		else
			return createErrorResponse(request,"A validate email is required");
	}

}
