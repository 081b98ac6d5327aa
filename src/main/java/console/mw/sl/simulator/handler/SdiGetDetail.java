/*
 * Answers the SDIC detail query. It reads the stored Sdic for the given UUID and copies its VLAN,
 * router address and CER address into the payload. An unknown UUID gets an error response with no
 * message. The values returned are the ones SdiAllocate stored.
 */
package console.mw.sl.simulator.handler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import console.mw.sl.model.sdic.IPAddress;
import console.mw.sl.model.sdic.Sdic;
import console.mw.sl.service.schema.Command;
import console.mw.sl.service.schema.Request;
import console.mw.sl.service.schema.Response;
import console.mw.sl.service.schema.TemplateRequest;
import console.mw.sl.service.sdi.schema.GetSdicDetailPayload;
import console.mw.sl.service.sdi.schema.SdicCommandArgs;

import java.lang.reflect.Type;

public class SdiGetDetail extends AbstractMessageHandler {

	@Override
	public Response handle(Request request, String message) {
		Type type = new TypeToken<TemplateRequest<SdicCommandArgs>>() {}.getType();
		TemplateRequest<SdicCommandArgs> generalRequest = new Gson().fromJson(message, type);
		SdicCommandArgs commandArgs = generalRequest.getCommandArgs();
		
		Sdic sdic = ServiceLayerDB.get(commandArgs.getUuid());
		
		if(sdic!=null){
			GetSdicDetailPayload payload = new GetSdicDetailPayload();
			payload.setVlan_tag(sdic.getVlan());
			IPAddress sdicIp = sdic.getIp();
			payload.setRouter(sdicIp);
			// The CER address is read through the CustomerEdgeRouter object, which SdiAllocate
			// sets on every record it creates.
			IPAddress sdicCer = sdic.getCer().getIp();
			payload.setCer(sdicCer);
			return createResponse(request, payload);
		}else{
			return createErrorResponse(request);
		}
	}

	@Override
	public boolean accept(Request request) {
		return Command.SDI_GET_INFO == request.getCommand();
	}

}
