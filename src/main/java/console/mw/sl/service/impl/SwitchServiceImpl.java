/*
 * Implements the switch-port operations of SwitchService as request/response messages over the
 * inherited MessageService. Each method builds a Request with a fresh random UUID id, a Command
 * constant and a command-argument object, then sends it through sendMessage. Replies are handled
 * in one of two ways: the reply code is mapped to a boolean through CodeToolkit, or a typed
 * payload is deserialised via a Gson TypeToken and unpacked. Overloads without the optional
 * argument delegate with null. The meter reads convert wire-format payload readings into model
 * Reading objects wrapped in a MeterResponse.
 */
package console.mw.sl.service.impl;

import com.google.gson.reflect.TypeToken;

import console.mw.monitor.Monitor;
import console.mw.monitor.model.MonitorLevel;
import console.mw.sl.ActiveMQ;
import console.mw.sl.activemq.MessageReceiver;
import console.mw.sl.model.meter.Aggregate;
import console.mw.sl.model.meter.MeterResponse;
import console.mw.sl.model.meter.Reading;
import console.mw.sl.model.port.PortConfiguraton;
import console.mw.sl.model.port.PortLinkStatus;
import console.mw.sl.service.CodeToolkit;
import console.mw.sl.service.SwitchService;
import console.mw.sl.service.schema.AllocatePortCommandArgs;
import console.mw.sl.service.schema.AllocatePortPayload;
import console.mw.sl.service.schema.Burst;
import console.mw.sl.service.schema.BurstUnit;
import console.mw.sl.service.schema.Code;
import console.mw.sl.service.schema.Command;
import console.mw.sl.service.schema.LoaCommandArgs;
import console.mw.sl.service.schema.MeterAggregatePayload;
import console.mw.sl.service.schema.MeterPortAggregateCommandArgs;
import console.mw.sl.service.schema.MeterPortReadingsCommandArgs;
import console.mw.sl.service.schema.MeterReadingPayload;
import console.mw.sl.service.schema.PopSpeedCommandArgs;
import console.mw.sl.service.schema.PortLimitCommandArgs;
import console.mw.sl.service.schema.PortLinkStatusPayload;
import console.mw.sl.service.schema.PortSpeedPayload;
import console.mw.sl.service.schema.Rate;
import console.mw.sl.service.schema.RateUnit;
import console.mw.sl.service.schema.Request;
import console.mw.sl.service.schema.Response;
import console.mw.sl.service.schema.SLException;
import console.mw.sl.service.schema.SwitchCommandArgs;
import console.mw.sl.service.schema.TemplateResponse;
import console.mw.sl.service.schema.TimeAggregate;
import console.mw.sl.service.schema.TimeUnit;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.apache.log4j.Logger;

/**
 * Package-private; callers reach it through the SwitchService interface, and it holds no instance
 * state of its own.
 */
class SwitchServiceImpl extends MessageService implements SwitchService {
	private final static Logger LOG = Logger.getLogger(SwitchServiceImpl.class);

	/**
	 * Passes the queue names, timeout and time-to-live straight to MessageService; this variant
	 * has no Monitor, while the one below also hands one to the superclass.
	 */
	public SwitchServiceImpl(ActiveMQ activeMq, MessageReceiver receiver,
			String req, String res, String err, long timeout, long timeToLive) {
		super(activeMq, receiver, req, res, err, timeout, timeToLive);
	}

	public SwitchServiceImpl(ActiveMQ activeMq, MessageReceiver receiver,
			String req, String res, String err, long timeout, long timeToLive,
			Monitor monitor) {
		super(activeMq, receiver, req, res, err, timeout, timeToLive, monitor);
	}

	@Override
	public String allocatePort(String customerId, String popId, int speed)
			throws SLException {
		// Delegates with isNsp null, so the NSP flag is left unset in the command arguments.
		return allocatePort(customerId, popId, speed, null);
	}

	@Override
	public String allocatePort(String customerId, String popId, int speed,
			Boolean isNsp) throws SLException {
		Request request = new Request();

		// A new random UUID per call serves as the request id; every command in this class is
		// built the same way.
		request.setId(UUID.randomUUID().toString());
		request.setCommand(Command.PORT_ALLOCATE);

		AllocatePortCommandArgs commandArgs = new AllocatePortCommandArgs();
		commandArgs.setCustomerId(customerId);
		commandArgs.setPopUuid(popId);
		commandArgs.setPortSpeed(speed);
		commandArgs.setIsNsp(isNsp);

		request.setCommandArgs(commandArgs);

		// The anonymous TypeToken subclass captures the generic type
		// TemplateResponse<AllocatePortPayload>, which erasure would otherwise lose, so the reply
		// payload can be deserialised to that class.
		Type type = new TypeToken<TemplateResponse<AllocatePortPayload>>() {
		}.getType();

		// The shared success codes are copied into a fresh set before NO_ITEMS is removed, so
		// Code.SUCCESS_CODES itself is left untouched. NO_ITEMS is then not among the codes handed
		// to sendMessage for this command.
		Set<Code> successCodes = new HashSet<Code>();
		successCodes.addAll(Code.SUCCESS_CODES);
		successCodes.remove(Code.NO_ITEMS);

		TemplateResponse<AllocatePortPayload> response = sendMessage(
				request, type, successCodes);

		// Only the port UUID from the reply payload reaches the caller.
		return response.getPayload().getPortUuid();
	}

	@Override
	public boolean deallocatePort(String portId) throws SLException {
		Request request = new Request();

		request.setId(UUID.randomUUID().toString());
		request.setCommand(Command.PORT_DEALLOCATE);

		SwitchCommandArgs commandArgs = new SwitchCommandArgs();
		commandArgs.setPortUuid(portId);
		request.setCommandArgs(commandArgs);

		Response response = sendMessage(request, Response.class);

		// Success is decided by the reply code alone: CodeToolkit turns the raw code into a Code
		// and isOk() gives the boolean. enablePort, disablePort, requestLoa and configurePort use
		// the same mapping.
		return CodeToolkit.getCode(response.getCode()).isOk();
	}

	@Override
	public boolean enablePort(String portId) throws SLException {
		Request request = new Request();

		request.setId(UUID.randomUUID().toString());
		request.setCommand(Command.PORT_ENABLE);

		SwitchCommandArgs commandArgs = new SwitchCommandArgs();
		commandArgs.setPortUuid(portId);
		request.setCommandArgs(commandArgs);

		Response response = sendMessage(request, Response.class);

		return CodeToolkit.getCode(response.getCode()).isOk();
	}

	@Override
	public boolean disablePort(String portId) throws SLException {
		Request request = new Request();

		request.setId(UUID.randomUUID().toString());
		request.setCommand(Command.PORT_DISABLE);

		SwitchCommandArgs commandArgs = new SwitchCommandArgs();
		commandArgs.setPortUuid(portId);
		request.setCommandArgs(commandArgs);

		Response response = sendMessage(request, Response.class);

		return CodeToolkit.getCode(response.getCode()).isOk();
	}

	@Override
	public PortLinkStatus getPortLinkStatus(String portId) throws SLException {
		Request request = new Request();

		request.setId(UUID.randomUUID().toString());
		request.setCommand(Command.PORT_LINK_STATUS);

		SwitchCommandArgs commandArgs = new SwitchCommandArgs();
		commandArgs.setPortUuid(portId);
		request.setCommandArgs(commandArgs);

		Type type = new TypeToken<TemplateResponse<PortLinkStatusPayload>>() {
		}.getType();
		TemplateResponse<PortLinkStatusPayload> response = sendMessage(
				request, type);

		// Only the status inside the payload is returned, not the rest of the reply.
		return response.getPayload().getPortStatus();
	}

	@Override
	public boolean requestLoa(String portId, List<String> to)
			throws SLException {
		// Delegates with a null customer.
		return requestLoa(portId, to, null);
	}

	@Override
	public boolean requestLoa(String portId, List<String> to, String customer)
			throws SLException {
		Request request = new Request();

		request.setId(UUID.randomUUID().toString());
		request.setCommand(Command.PORT_LOA);

		LoaCommandArgs commandArgs = new LoaCommandArgs();
		commandArgs.setPortUuid(portId);
		commandArgs.setTo(to);
		commandArgs.setCustomer(customer);
		request.setCommandArgs(commandArgs);

		Response response = sendMessage(request, Response.class);

		return CodeToolkit.getCode(response.getCode()).isOk();
	}

	@Override
	public boolean configurePort(String portId, PortConfiguraton configuraton)
			throws SLException {
		Request request = new Request();

		request.setId(UUID.randomUUID().toString());
		request.setCommand(Command.PORT_LIMIT);

		PortLimitCommandArgs commandArgs = new PortLimitCommandArgs();
		commandArgs.setPortUuid(portId);

		// Bandwidth is sent only when present, narrowed to a long via longValue() and tagged as
		// kbps. A configuration with neither bandwidth nor burst therefore sends a PORT_LIMIT
		// carrying just the port UUID.
		if (configuraton.getBandwith() != null) {
			Rate rate = new Rate();
			rate.setValue(configuraton.getBandwith().longValue());
			rate.setUnit(RateUnit.kbps);
			commandArgs.setRate(rate);
		}

		// Burst is optional in the same way and is always expressed in Kb.
		if (configuraton.getBurst() != null) {
			Burst burst = new Burst();
			burst.setValue(configuraton.getBurst());
			burst.setUnit(BurstUnit.Kb);
			commandArgs.setBurst(burst);
		}

		request.setCommandArgs(commandArgs);

		Response response = sendMessage(request, Response.class);

		return CodeToolkit.getCode(response.getCode()).isOk();
	}

	/**
	 * Fetches raw readings for the port between from and to, passing MonitorLevel.WARNING to
	 * sendMessage instead of using the default overload.
	 */
	public MeterResponse read(String portId, Long from, Long to)
			throws SLException {
		Request request = new Request();

		request.setId(UUID.randomUUID().toString());
		request.setCommand(Command.METER_PORT_READINGS);

		request.setCommandArgs(new MeterPortReadingsCommandArgs(portId, from, to));

		Type type = new TypeToken<TemplateResponse<MeterReadingPayload>>() {
		}.getType();
		TemplateResponse<MeterReadingPayload> response = sendMessage(
				request, type, MonitorLevel.WARNING);

		MeterReadingPayload payload = response.getPayload();

		MeterReadingPayload.Meter meter = payload.getMeter();

		List<Reading> readings = new ArrayList<Reading>();

		// Each wire reading is copied field for field into a model Reading of start time, end
		// time, ingress and egress.
		for (MeterReadingPayload.Reading reading : meter.getReadings()) {
			readings.add(new Reading(reading.getStart_time(), reading
					.getEnd_time(), reading.getIngress(), reading.getEgress()));
		}

		// The meter's unit is carried over unchanged alongside the converted list.
		MeterResponse readResponse = new MeterResponse(meter.getUnit(),
				readings);

		return readResponse;
	}

	public MeterResponse read(String portId, Long from, Long to,
			Aggregate aggregate) throws SLException {
		// A null aggregate falls back to the raw readings request, so callers can use this
		// overload for both cases.
		if (aggregate == null)
			return read(portId, from, to);

		Request request = new Request();

		request.setId(UUID.randomUUID().toString());
		request.setCommand(Command.METER_PORT_AGGREGATE);

		// The aggregate's unit string is parsed into a TimeUnit and paired with its interval to
		// form the request's time aggregation.
		TimeAggregate timeAggregate = new TimeAggregate(
				aggregate.getInterval(), TimeUnit.parse(aggregate.getUnit()));

		request.setCommandArgs(new MeterPortAggregateCommandArgs(portId,
				timeAggregate, from, to));

		Type type = new TypeToken<TemplateResponse<MeterAggregatePayload>>() {
		}.getType();
		TemplateResponse<MeterAggregatePayload> response = sendMessage(
				request, type, MonitorLevel.WARNING);

		MeterAggregatePayload payload = response.getPayload();

		MeterAggregatePayload.Meter meter = payload.getMeter();

		List<Reading> readings = new ArrayList<Reading>();

		// Aggregated readings expose ingress and egress as objects; only their totals go into the
		// model Reading, so any other figures they hold are dropped.
		for (MeterAggregatePayload.Reading reading : meter.getReadings()) {
			readings.add(new Reading(reading.getStart_time(), reading
					.getEnd_time(), reading.getIngress().getTotal(), reading
					.getEgress().getTotal()));
		}

		MeterResponse readResponse = new MeterResponse(meter.getUnit(),
				readings);

		return readResponse;
	}

	@Override
	public List<Integer> getAvailableSpeeds(String popId) throws SLException {
		// The guard skips building the log string when debug is off; the same applies to the
		// logging of the result below.
		if (LOG.isDebugEnabled()) {
			LOG.debug("[getSpeeds]" + popId);
		}

		Request request = new Request();

		request.setId(UUID.randomUUID().toString());
		request.setCommand(Command.PORT_SPEED);

		PopSpeedCommandArgs commandArgs = new PopSpeedCommandArgs();
		commandArgs.setPopUuid(popId);
		request.setCommandArgs(commandArgs);

		Type type = new TypeToken<TemplateResponse<PortSpeedPayload>>() {
		}.getType();
		TemplateResponse<PortSpeedPayload> response = sendMessage(
				request, type, MonitorLevel.WARNING);

		PortSpeedPayload payload = response.getPayload();

		// The list from the payload is returned as is after logging.
		List<Integer> speeds = payload.getAvailablePortSpeeds();

		if (LOG.isDebugEnabled()) {
			LOG.debug("[getSpeeds]" + speeds);
		}

		return speeds;
	}
}
