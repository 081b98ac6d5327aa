/*
 * Handles the set-bandwidth command for an SDIC as a simulation. It checks that an Sdic with the
 * given UUID exists, then only logs the requested bandwidth and stores nothing. The SDIC's status
 * is not checked.
 */
package console.mw.sl.simulator.handler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import console.mw.sl.model.sdic.Sdic;
import console.mw.sl.service.schema.Command;
import console.mw.sl.service.schema.Request;
import console.mw.sl.service.schema.Response;
import console.mw.sl.service.schema.TemplateRequest;
import console.mw.sl.service.sdi.schema.SetBandwidthCommandArgs;

import java.lang.reflect.Type;

public class SdiBandwidth extends AbstractMessageHandler {
	@Override
	public boolean accept(Request request) {
		return Command.SDI_SET_BANDWIDTH == request.getCommand();
	}
	
	@Override
	public Response handle(Request request, String message) {
		Type type = new TypeToken<TemplateRequest<SetBandwidthCommandArgs>>() {}.getType();
		TemplateRequest<SetBandwidthCommandArgs> generalRequest = new Gson().fromJson(message, type);
		SetBandwidthCommandArgs commandArgs = generalRequest.getCommandArgs();
		
		Sdic sdic = ServiceLayerDB.get(commandArgs.getUuid());
		if(sdic==null){
			return createErrorResponse(request,"Sdic is not exist");
		}
		
		// No field is updated, so later detail queries show nothing of this bandwidth.
		LOG.info("Set bandwidth for "+sdic+","+commandArgs.getBandwidth());
		
		return createResponse(request);
	}
}
