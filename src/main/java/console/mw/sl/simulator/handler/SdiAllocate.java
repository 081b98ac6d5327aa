/*
 * Simulates SDIC allocation. After checking that both ASNs and a non-blank port UUID are present,
 * it builds a payload with a random UUID, VLAN 200 and fixed router and CER addresses. It then
 * stores a matching Sdic in ServiceLayerDB with status ALLOCATED and returns the payload. The
 * stored record is what SdiGetDetail, SdiGetId, SdiDestroy and SdiDeallocate later look up.
 */
package console.mw.sl.simulator.handler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import console.mw.sl.model.sdic.CustomerEdgeRouter;
import console.mw.sl.model.sdic.IPAddress;
import console.mw.sl.model.sdic.Sdic;
import console.mw.sl.model.sdic.SdicStatus;
import console.mw.sl.service.schema.Command;
import console.mw.sl.service.schema.Request;
import console.mw.sl.service.schema.Response;
import console.mw.sl.service.schema.TemplateRequest;
import console.mw.sl.service.sdi.schema.AllocateSdicCommandArgs;
import console.mw.sl.service.sdi.schema.AllocateSdicPayload;

import java.lang.reflect.Type;
import java.util.UUID;

public class SdiAllocate extends AbstractMessageHandler {

	@Override
	public Response handle(Request request, String message) {
		Type type = new TypeToken<TemplateRequest<AllocateSdicCommandArgs>>() {}.getType();
		TemplateRequest<AllocateSdicCommandArgs> allocateSdicRequest = new Gson().fromJson(message, type);
		AllocateSdicCommandArgs commandArgs = allocateSdicRequest.getCommandArgs();
		
		// Only the presence and non-blank text of the port UUID are checked here; whether it names
		// an existing port is not.
		if(commandArgs.getCerAsn()==null||commandArgs.getSdicAsn()==null||commandArgs.getPortUuid()==null
				||commandArgs.getPortUuid().trim().isEmpty()){
			return createErrorResponse(request);
		}
		
		// simulated allocation: random id, fixed vlan and addresses
		AllocateSdicPayload payload = new AllocateSdicPayload();
		payload.setUuid(UUID.randomUUID().toString());
		payload.setVlan_tag(200);
		IPAddress sdicIp = new IPAddress();
		sdicIp.setIpv4("10.10.10.10");
		sdicIp.setIpv6("2001:0db8:0000:0000:0000:ff00:0042:0010");
		payload.setRouter(sdicIp);
		IPAddress sdicCer = new IPAddress();
		sdicCer.setIpv4("10.10.10.11");
		sdicCer.setIpv6("2001:0db8:0000:0000:0000:ff00:0042:0011");
		payload.setCer(sdicCer);
		
		// The Sdic is built from the payload's UUID, so the id returned to the caller is the one
		// given to the stored record.
		Sdic sdic = new Sdic(payload.getUuid());
		sdic.setAsn(commandArgs.getSdicAsn());
		sdic.setIp(sdicIp);
		sdic.setPortId(commandArgs.getPortUuid());
		sdic.setStatus(SdicStatus.ALLOCATED);
		// This VLAN must match the 200 in the payload, because SdiGetDetail reports the stored
		// value.
		sdic.setVlan(200);
		CustomerEdgeRouter cer = new CustomerEdgeRouter();
		cer.setAsn(commandArgs.getCerAsn());
		cer.setIp(payload.getCer());
		sdic.setCer(cer);
		// The password is kept on the record but is not part of the payload.
		sdic.setPassword(commandArgs.getPassword());
		ServiceLayerDB.add(sdic);
		
		return createResponse(request, payload);
	}

	@Override
	public boolean accept(Request request) {
		return Command.SDI_ALLOCATE == request.getCommand();
	}

}
