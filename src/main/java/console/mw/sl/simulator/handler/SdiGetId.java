/*
 * Looks up an SDIC by CER ASN together with port UUID and returns its id in a one-element list.
 * When nothing matches, the reply is still a success, with the UUID list left unset.
 */
package console.mw.sl.simulator.handler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import console.mw.sl.model.sdic.Sdic;
import console.mw.sl.service.schema.Command;
import console.mw.sl.service.schema.Request;
import console.mw.sl.service.schema.Response;
import console.mw.sl.service.schema.TemplateRequest;
import console.mw.sl.service.sdi.schema.GetSdicIdCommandArgs;
import console.mw.sl.service.sdi.schema.GetSdicIdPayload;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SdiGetId extends AbstractMessageHandler {

	@Override
	public Response handle(Request request, String message) {
		Type type = new TypeToken<TemplateRequest<GetSdicIdCommandArgs>>() {}.getType();
		TemplateRequest<GetSdicIdCommandArgs> getSdicIdRequest = new Gson().fromJson(message, type);
		GetSdicIdCommandArgs commandArgs = getSdicIdRequest.getCommandArgs();
		
		// The lookup pair is the CER ASN and port UUID that SdiAllocate stored, and at most one id
		// is returned.
		Sdic sdic = ServiceLayerDB.get(commandArgs.getCer_asn(), commandArgs.getPort_uuid());
		GetSdicIdPayload payload = new GetSdicIdPayload();
		if(sdic!=null){
			List<String> uuids = new ArrayList<String>();
			uuids.add(sdic.getId());
			payload.setUuids(uuids);
		}
		
		return createResponse(request, payload);
	}

	@Override
	public boolean accept(Request request) {
		return Command.SDI_GET_UUID == request.getCommand();
	}

}
