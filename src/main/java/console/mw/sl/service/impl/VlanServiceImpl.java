/*
 * Asks the service, over the inherited message exchange, which VLAN tags are free on a port and
 * returns them as a list of Integers.
 */
package console.mw.sl.service.impl;

import com.google.gson.reflect.TypeToken;

import console.mw.monitor.Monitor;
import console.mw.sl.ActiveMQ;
import console.mw.sl.activemq.MessageReceiver;
import console.mw.sl.service.VlanService;
import console.mw.sl.service.schema.Command;
import console.mw.sl.service.schema.GetVlanTagsCommandArgs;
import console.mw.sl.service.schema.Request;
import console.mw.sl.service.schema.SLException;
import console.mw.sl.service.schema.TemplateResponse;
import console.mw.sl.service.schema.VlanTagsPayload;

import java.lang.reflect.Type;
import java.util.List;
import java.util.UUID;

class VlanServiceImpl extends MessageService implements VlanService {

	public VlanServiceImpl(ActiveMQ activeMq, MessageReceiver receiver, String req, String res, String err,
			long timeout, long timeToLive) {
		super(activeMq, receiver, req, res, err, timeout, timeToLive);
	}
	
	public VlanServiceImpl(ActiveMQ activeMq, MessageReceiver receiver, String req, String res, String err,
			long timeout, long timeToLive, Monitor monitor) {
		super(activeMq, receiver, req, res, err, timeout, timeToLive, monitor);
	}

	/**
	 * Builds a VLAN_AVAILABLE request with a fresh UUID id and the port id as its only argument.
	 * It then sends the request with the two-argument sendMessage, which passes no custom Gson.
	 */
	@Override
	public List<Integer> getAvaliableTags(String portId) throws SLException {
		// 1. compose request
		Request request = new Request();
		request.setId(UUID.randomUUID().toString());
		request.setCommand(Command.VLAN_AVAILABLE);
		GetVlanTagsCommandArgs commandArgs = new GetVlanTagsCommandArgs();
		commandArgs.setPortUuid(portId);
		request.setCommandArgs(commandArgs);

		// The TypeToken keeps the generic payload type so the reply parses as
		// TemplateResponse<VlanTagsPayload>.
		Type type = new TypeToken<TemplateResponse<VlanTagsPayload>>() {
		}.getType();

		// 2. send request
		TemplateResponse<VlanTagsPayload> response = sendMessage(request,
				type);
		// Unlike connection creation, neither this request nor its reply is checked against a
		// schema.
		return response.getPayload().getAvailableVlanTags();
	}

}
