/*
 * Simulated handler that answers VLAN-availability requests with a fixed list of tags: accept
 * picks requests by command, and handle fills a VlanTagsPayload and wraps it with the inherited
 * createResponse.
 */
package console.mw.sl.simulator.handler;

import console.mw.sl.service.schema.Command;
import console.mw.sl.service.schema.Request;
import console.mw.sl.service.schema.Response;
import console.mw.sl.service.schema.VlanTagsPayload;

import java.util.ArrayList;
import java.util.List;

public class VlanAvaiable extends AbstractMessageHandler {

	@Override
	public boolean accept(Request request) {
		return Command.VLAN_AVAILABLE == request.getCommand();
	}

	@Override
	public Response handle(Request request, String payload) {
		VlanTagsPayload vlanTagsPayload =new  VlanTagsPayload();
		vlanTagsPayload.setAvailableVlanTags(getAvaliableTags(""));
		return createResponse(request, vlanTagsPayload);
	}
	
	private List<Integer> getAvaliableTags(String id) {
		List<Integer> res = new ArrayList<Integer>();
		// The loop stops before 4096, so the list holds 4095 entries, from 1 to 4095; the id
		// argument plays no part.
		for(int i = 1; i < 4096; i++){
			res.add(i);
		}
		return res;
	}

}
