/*
 * Removes an SDIC record from ServiceLayerDB by UUID. It refuses unknown UUIDs and SDICs whose
 * status is UP, each with an error message.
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

public class SdiDeallocate extends AbstractMessageHandler {
	@Override
	public boolean accept(Request request) {
		return Command.SDI_DEALLOCATE == request.getCommand();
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
		
		// Only UP blocks removal; DOWN, DESTROYED and ALLOCATED records are removed directly, so
		// SdiDestroy is not required first.
		if(sdic.getStatus()==SdicStatus.UP)
			return createErrorResponse(request,"Stop/Destroy sdic first");
		
		ServiceLayerDB.remove(commandArgs.getUuid());
		
		return createResponse(request);
	}

}
