/*
 * Creates point-to-point connections with the V1 create command of the switch layer, building on
 * ConnectionServiceImpl. The create method turns the two ends and an optional rate into
 * CreateConnectionCommandArgs and sends them via the inherited sendMessage. It then builds a
 * Connection from the returned connection UUID and VLAN tags. The QinQ overload throws instead of
 * sending anything.
 */
package console.mw.sl.service.impl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import console.mw.monitor.Monitor;
import console.mw.sl.ActiveMQ;
import console.mw.sl.activemq.MessageReceiver;
import console.mw.sl.model.connection.Connection;
import console.mw.sl.model.connection.ConnectionEnd;
import console.mw.sl.model.connection.ConnectionStatus;
import console.mw.sl.model.connection.QinQConnectionEnd;
import console.mw.sl.service.schema.Command;
import console.mw.sl.service.schema.CreateConnectionCommandArgs;
import console.mw.sl.service.schema.CreateConnectionPayload;
import console.mw.sl.service.schema.Rate;
import console.mw.sl.service.schema.RateUnit;
import console.mw.sl.service.schema.Request;
import console.mw.sl.service.schema.SLException;
import console.mw.sl.service.schema.TemplateResponse;

import java.lang.reflect.Type;
import java.util.UUID;

import org.apache.log4j.Logger;

class V1ConnectionServiceImpl extends ConnectionServiceImpl {
	private Logger log = Logger.getLogger(V1ConnectionServiceImpl.class);

	public V1ConnectionServiceImpl(ActiveMQ activeMq, MessageReceiver receiver,
			String req, String res, String err, long timeout, long timeToLive) {
		super(activeMq, receiver, req, res, err, timeout, timeToLive);
	}

	public V1ConnectionServiceImpl(ActiveMQ activeMq, MessageReceiver receiver,
			String req, String res, String err, long timeout, long timeToLive,
			Monitor monitor) {
		super(activeMq, receiver, req, res, err, timeout, timeToLive, monitor);
	}

	@Override
	public Connection create(ConnectionEnd from, ConnectionEnd to, Long kbps)
			throws SLException {

		Request request = new Request();
		request.setId(UUID.randomUUID().toString());
		request.setCommand(Command.CONNECTION_CREATE_V1);

		CreateConnectionCommandArgs commandArgs = new CreateConnectionCommandArgs();
		commandArgs.setPort1Uuid(from.getPort());
		commandArgs.setPort2Uuid(to.getPort());
		commandArgs.setVlan1Tag(from.getTag());
		commandArgs.setVlan2Tag(to.getTag());
	
		// The ends carry a tagged flag while the command expects untagged, so the flag is inverted
		// and null stays null rather than becoming true. For example, tagged=true sends
		// untagged=false, and tagged=null sends untagged=null.
		commandArgs.setVlan1Untagged(from.getTagged() == null ? null : !from
				.getTagged());
		commandArgs.setVlan2Untagged(to.getTagged() == null ? null : !to
				.getTagged());

		// The rate is attached only when kbps is given, and it is always expressed in kbps.
		if (kbps != null) {
			Rate rate = new Rate();
			rate.setValue(kbps);
			rate.setUnit(RateUnit.kbps);
			commandArgs.setRate(rate);
		}

		request.setCommandArgs(commandArgs);

		// Serialises the whole request to JSON for the debug log, only when debug is enabled.
		if (log.isDebugEnabled()) {
			log.debug("[create][request]" + new Gson().toJson(request));
		}
		
		Type type = new TypeToken<TemplateResponse<CreateConnectionPayload>>() {
		}.getType();
		TemplateResponse<CreateConnectionPayload> response = sendMessage(
				request, type);

		CreateConnectionPayload payload = response.getPayload();
		// The VLAN tags chosen by the switch layer are written onto the results of copy(), not
		// onto the passed arguments themselves.
		from = from.copy();
		to = to.copy();

		from.setTag(payload.getVlan1().vlan_tag);
		to.setTag(payload.getVlan2().vlan_tag);

		// The connection is reported as ENABLED straight after creation, with the connection UUID
		// taken from the payload.
		Connection connection = new Connection(payload.getConnectionUuid(),
				from, to, ConnectionStatus.ENABLED);

		if (log.isDebugEnabled()) {
			log.debug("[create][response]" + connection);
		}
		return connection;
	}
	
	@Override
	public Connection create(QinQConnectionEnd from, QinQConnectionEnd to,
			Long kbps) throws SLException {
		// QinQ ends are rejected with an unchecked UnsupportedOperationException rather than an
		// SLException.
		throw new UnsupportedOperationException("Create QinQ connection is not supported yet");
	}
}
