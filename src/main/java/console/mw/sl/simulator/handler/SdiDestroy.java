/*
 * Marks an SDIC as DESTROYED, but only when its current status is DOWN. The record stays in
 * ServiceLayerDB until SdiDeallocate removes it. An unknown UUID gets an error response with a
 * message.
 */
package console.mw.sl.simulator.handler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import console.mw.sl.model.sdic.Sdic;
import console.mw.sl.model.sdic.SdicStatus;
import console.mw.sl.service.schema.Command;
import console.mw.sl.service.schema.Request;
import console.mw.sl.service.schema.Response;
import console.mw.sl.service.schema.TemplateRequest;
import console.mw.sl.service.sdi.schema.SdicCommandArgs;

import java.lang.reflect.Type;

public class SdiDestroy extends AbstractMessageHandler {
	@Override
	public boolean accept(Request request) {
		return Command.SDI_DESTROY == request.getCommand();
	}
	
	@Override
	public Response handle(Request request, String message) {
		Type type = new TypeToken<TemplateRequest<SdicCommandArgs>>() {}.getType();
		TemplateRequest<SdicCommandArgs> generalRequest = new Gson().fromJson(message, type);
		SdicCommandArgs commandArgs = generalRequest.getCommandArgs();
		
		Sdic sdic = ServiceLayerDB.get(commandArgs.getUuid());
		if(sdic==null){
			return createErrorResponse(request,"Sdic is not exist");
		}
		
		// A freshly allocated SDIC has status ALLOCATED rather than DOWN, so it is refused here
		// until its status becomes DOWN; UP is refused the same way.
		if(sdic.getStatus()!=SdicStatus.DOWN)
			return createErrorResponse(request,"Stop sdic first!");
		sdic.setStatus(SdicStatus.DESTROYED);
		
		return createResponse(request);
	}

}
