/*
 * Implements the connection and metering commands as request-reply messages through the channels
 * set up in MessageService. Each request follows one path: build a Request with a new random UUID
 * id, a Command constant and a command-args object, log it as JSON at debug level, then send it
 * with sendMessage. Boolean operations resolve the reply code through CodeToolkit and return isOk.
 * The others unpack a TemplateResponse payload whose Java type is given by a Gson TypeToken. The
 * class is abstract and leaves both ConnectionService create overloads to subclasses.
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
import console.mw.sl.model.meter.Aggregate;
import console.mw.sl.model.meter.MeterResponse;
import console.mw.sl.model.meter.Reading;
import console.mw.sl.service.CodeToolkit;
import console.mw.sl.service.ConnectionService;
import console.mw.sl.service.schema.Command;
import console.mw.sl.service.schema.ConnectionCommandArgs;
import console.mw.sl.service.schema.ConnectionTypePayload;
import console.mw.sl.service.schema.CreateConnectionPayload;
import console.mw.sl.service.schema.GetConnectionTypeCommandArgs;
import console.mw.sl.service.schema.LimitConnectionCommandArgs;
import console.mw.sl.service.schema.MeterAggregatePayload;
import console.mw.sl.service.schema.MeterConnectionAggregateCommandArgs;
import console.mw.sl.service.schema.MeterConnectionReadingsCommandArgs;
import console.mw.sl.service.schema.MeterReadingPayload;
import console.mw.sl.service.schema.MoveConnectionCommandArgs;
import console.mw.sl.service.schema.Rate;
import console.mw.sl.service.schema.RateUnit;
import console.mw.sl.service.schema.Request;
import console.mw.sl.service.schema.Response;
import console.mw.sl.service.schema.SLException;
import console.mw.sl.service.schema.TemplateResponse;
import console.mw.sl.service.schema.TimeAggregate;
import console.mw.sl.service.schema.TimeUnit;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.log4j.Logger;

/**
 * Base connection logic base that deal with all connection life-cycle.
 *
 * @see ConnectionService
 * @see Connection
 */
abstract class ConnectionServiceImpl extends MessageService implements ConnectionService {

  /**
   * Logger category is fixed to this base class, so subclasses log under ConnectionServiceImpl as
   * well.
   */
  private Logger log = Logger.getLogger(ConnectionServiceImpl.class);

  /**
   * Instantate a new {@link ConnectionService} implementation.
   *
   * @see MessageService#MessageService(ActiveMQ, MessageReceiver, String, String, String, long,
   *      long)
   * @param activeMq
   * @param receiver
   * @param sendChannel
   * @param receiveChannel
   * @param receiveErrorChannel
   * @param sendDisconnect
   * @param receiveTimeout
   */
  public ConnectionServiceImpl(
      ActiveMQ activeMq,
      MessageReceiver receiver,
      String sendChannel,
      String receiveChannel,
      String receiveErrorChannel,
      long sendDisconnect,
      long receiveTimeout) {
    // Channels and timing settings all go to MessageService, which sendMessage relies on; beyond
    // the logger, this class keeps no fields of its own.
    super(activeMq, receiver, sendChannel, receiveChannel, receiveErrorChannel, sendDisconnect, receiveTimeout);
  }

  /**
   * Instantate a new {@link ConnectionService} implementation.
   *
   * @see MessageService#MessageService(ActiveMQ, MessageReceiver, String, String, String, long,
   *      long, Monitor)
   * @param activeMq
   * @param receiver
   * @param sendChannel
   * @param receiveChannel
   * @param receiveErrorChannel
   * @param sendDisconnect
   * @param receiveTimeout
   * @param monitor
   */
  public ConnectionServiceImpl(
      ActiveMQ activeMq,
      MessageReceiver receiver,
      String sendChannel,
      String receiveChannel,
      String receiveErrorChannel,
      long sendDisconnect,
      long receiveTimeout,
      Monitor monitor) {
    // Same as above, with the Monitor also passed on to MessageService.
    super(activeMq, receiver, sendChannel, receiveChannel, receiveErrorChannel, sendDisconnect, receiveTimeout,monitor);
  }

  /**
   * Builds a ConnectionEnd for each side from a port uuid, tagged flag and VLAN tag, then hands
   * both to the subclass's create. The first ConnectionEnd argument is always null here.
   */
  public Connection create(
      String srcPortUuid,
      String destPortUuid,
      Integer srcVlanTag,
      Integer destVlanTag,
      Long totalBandwidthInKbps,
      Boolean srcPortTagged,
      Boolean destPortTagged
  ) throws SLException {
    return create(new ConnectionEnd(null, srcPortUuid, srcPortTagged, srcVlanTag),
        new ConnectionEnd(null, destPortUuid, destPortTagged, destVlanTag), totalBandwidthInKbps);
  }

  /**
   * Sends the destroy command for the connection uuid and returns the isOk of the Code that
   * CodeToolkit resolves from the reply code.
   */
  @Override
  public boolean destroy(String connectionUuid) throws SLException {
    // build request
    Request request = new Request();
    request.setId(UUID.randomUUID().toString());
    request.setCommand(Command.CONNECTION_DESTORY);
    ConnectionCommandArgs commandArgs = new ConnectionCommandArgs();
    commandArgs.setConnectionUuid(connectionUuid);
    request.setCommandArgs(commandArgs);

    // The guard means Gson serialises the request only when debug logging is on.
    if(log.isDebugEnabled()) {
      log.debug("[destroy][request]" + new Gson().toJson(request));
    }

    Response response = sendMessage(request, Response.class);

    if(log.isDebugEnabled()) {
      // The reply is logged through its toString, unlike the request, which is logged as JSON.
      log.debug("[destory][response]" + response);
    }

    // CodeToolkit turns a null reply code into Code.CODE_UNKNOWN and an unlisted id into a new
    // UNKNOWN Code, so the boolean then rests on that Code's isOk.
    return CodeToolkit.getCode(response.getCode()).isOk();
  }

  /**
   * Same request-reply shape as destroy, with CONNECTION_DISABLE as the command.
   */
  @Override
  public boolean disable(String connectionUuid) throws SLException {
    // build request
    Request request = new Request();
    request.setId(UUID.randomUUID().toString());
    request.setCommand(Command.CONNECTION_DISABLE);
    ConnectionCommandArgs commandArgs = new ConnectionCommandArgs();
    commandArgs.setConnectionUuid(connectionUuid);
    request.setCommandArgs(commandArgs);

    if(log.isDebugEnabled()) {
      log.debug("[disable][request]" + new Gson().toJson(request));
    }

    Response response = sendMessage(request, Response.class);

    if(log.isDebugEnabled()) {
      log.debug("[disable][response]" + response);
    }

    return CodeToolkit.getCode(response.getCode()).isOk();
  }

  /**
   * Same request-reply shape as destroy, with CONNECTION_ENABLE as the command.
   */
  @Override
  public boolean enable(String connectionUuid) throws SLException {
    // build request
    Request request = new Request();
    request.setId(UUID.randomUUID().toString());
    request.setCommand(Command.CONNECTION_ENABLE);
    ConnectionCommandArgs commandArgs = new ConnectionCommandArgs();
    commandArgs.setConnectionUuid(connectionUuid);
    request.setCommandArgs(commandArgs);

    if(log.isDebugEnabled()) {
      log.debug("[enable][request]" + new Gson().toJson(request));
    }

    Response response = sendMessage(request, Response.class);

    if(log.isDebugEnabled()) {
      log.debug("[enable][response]" + response);
    }

    return CodeToolkit.getCode(response.getCode()).isOk();
  }

  /**
   * Sets or clears the connection's rate limit. A non-null rateInKbps sends CONNECTION_RATE_SET
   * with a Rate in kbps, while null sends CONNECTION_RATE_CLEAR. For example, 10000 becomes a Rate
   * of value 10000 and unit kbps, passed through without conversion.
   */
  @Override
  public boolean update(String connectionUuid, Long rateInKbps) throws SLException {
    // build request
    Request request = new Request();
    request.setId(UUID.randomUUID().toString());
    // The null test picks the command here and is repeated at the rate step below. Both must agree
    // so that a set command always carries a rate and a clear command carries only the uuid.
    if(rateInKbps == null)
      request.setCommand(Command.CONNECTION_RATE_CLEAR);
    else
      request.setCommand(Command.CONNECTION_RATE_SET);

    LimitConnectionCommandArgs commandArgs = new LimitConnectionCommandArgs();
    commandArgs.setConnectionUuid(connectionUuid);
    if(rateInKbps != null) {
      Rate rate = new Rate();
      rate.setValue(rateInKbps);
      rate.setUnit(RateUnit.kbps);
      commandArgs.setRate(rate);
    }
    request.setCommandArgs(commandArgs);

    if(log.isDebugEnabled()) {
      log.debug("[update][request]" + new Gson().toJson(request));
    }

    Response response = sendMessage(request, Response.class);

    if(log.isDebugEnabled()) {
      log.debug("[update][response]" + response);
    }

    return CodeToolkit.getCode(response.getCode()).isOk();
  }

  /**
   * Asks which connection types are possible between two ports, sent as port1 and port2. The
   * payload's list of available connections is returned as received.
   */
  @Override
  public List<String> getConnectionType(String aPortUuid, String zPortUuid) throws SLException {
    // build request
    Request request = new Request();
    request.setId(UUID.randomUUID().toString());
    request.setCommand(Command.CONNECTION_TYPE);
    GetConnectionTypeCommandArgs commandArgs = new GetConnectionTypeCommandArgs();
    commandArgs.setPort1Uuid(aPortUuid);
    commandArgs.setPort2Uuid(zPortUuid);
    request.setCommandArgs(commandArgs);

    if(log.isDebugEnabled()) {
      log.debug("[getConnectionType][request]" + new Gson().toJson(request));
    }

    // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson builds the
    // TemplateResponse with a ConnectionTypePayload inside.
    Type type = new TypeToken<TemplateResponse<ConnectionTypePayload>>(){}.getType();
    // The result is unchecked; the payload type is only as correct as the Type passed to
    // sendMessage.
    TemplateResponse<ConnectionTypePayload> response = sendMessage(request, type);

    if(log.isDebugEnabled()) {
      log.debug("[getConnectionType][response]" + response);
    }

    // The reply must carry a payload, since it is dereferenced directly here.
    return response.getPayload().getAvailableConnections();
  }

  /**
   * Moves a connection between ports and rebuilds a Connection from the reply. Only the connection
   * uuid and the two VLAN tags are copied from it. The ends get no port, and the status is set to
   * ENABLED locally instead of being read from the reply.
   */
  @Override
  public Connection move(String connectionUuid, String oldPortUuid, String newPortUuid) throws SLException {
    // build request
    Request request = new Request();
    request.setId(UUID.randomUUID().toString());
    request.setCommand(Command.CONNECTION_MOVE);
    MoveConnectionCommandArgs commandArgs = new MoveConnectionCommandArgs();
    commandArgs.setConnectionUuid(connectionUuid);
    commandArgs.setOldPortUuid(oldPortUuid); // in connection before move happened
    commandArgs.setNewPortUuid(newPortUuid); // in connection now that move finished
    request.setCommandArgs(commandArgs);

    if(log.isDebugEnabled()) {
      log.debug("[move][request]" + new Gson().toJson(request));
    }

    // The move reply is decoded as a CreateConnectionPayload through the same TypeToken technique
    // used above.
    Type type = new TypeToken<TemplateResponse<CreateConnectionPayload>>(){}.getType();
    TemplateResponse<CreateConnectionPayload> response = sendMessage(request, type);

    CreateConnectionPayload payload = response.getPayload();
    // convert to our return type
    ConnectionEnd from = new ConnectionEnd();
    ConnectionEnd to = new ConnectionEnd();
    // vlan1 becomes the from end and vlan2 the to end; their vlan_tag fields are read directly, so
    // both VLAN objects must be present in the payload.
    from.setTag(payload.getVlan1().vlan_tag);
    to.setTag(payload.getVlan2().vlan_tag);
    Connection connection = new Connection(payload.getConnectionUuid(), from, to, ConnectionStatus.ENABLED);

    // Here the converted Connection is logged, not the raw reply.
    if(log.isDebugEnabled()) {
      log.debug("[move][response]" + connection);
    }

    return connection;
  }

  /**
   * Fetches unaggregated meter readings for a connection between from and to. Each wire reading is
   * copied, in order, into a Reading with its start, end, ingress and egress. The meter's unit is
   * kept in the MeterResponse, and an empty readings list gives a response with no readings.
   */
  public MeterResponse read(String connectionUuid,Long from, Long to) throws SLException {
    // build request
    Request request = new Request();
    request.setId(UUID.randomUUID().toString());
    request.setCommand(Command.METER_CONNECTION_READINGS);
    request.setCommandArgs(new MeterConnectionReadingsCommandArgs(connectionUuid,from, to));

    if(log.isDebugEnabled()) {
      log.debug("[read][request]" + new Gson().toJson(request));
    }

    Type type = new TypeToken<TemplateResponse<MeterReadingPayload>>(){}.getType();
    TemplateResponse<MeterReadingPayload> response = sendMessage(request, type);

    MeterReadingPayload payload = response.getPayload();
    MeterReadingPayload.Meter meter = payload.getMeter();
    List<Reading> readings = new ArrayList<>();
    for(MeterReadingPayload.Reading reading : meter.getReadings()) {
      readings.add(new Reading(reading.getStart_time(), reading.getEnd_time(), reading.getIngress(), reading.getEgress()));
    }
    // convert to generic response
    MeterResponse readResponse = new MeterResponse(meter.getUnit(), readings);
    if(log.isDebugEnabled()) {
      log.debug("[read][response]" + readResponse);
    }

    return readResponse;
  }

  /**
   * Reads readings aggregated over time intervals. A null aggregate falls back to the raw read
   * above, so callers may pass null to get unaggregated data.
   */
  public MeterResponse read(
      String connectionId,
      Long from,
      Long to,
      Aggregate aggregate) throws SLException {
    if(aggregate == null)
      return read(connectionId, from, to);

    // build request
    Request request = new Request();
    request.setId(UUID.randomUUID().toString());
    request.setCommand(Command.METER_CONNECTION_AGGREGATE);
    // TimeUnit.parse turns the aggregate's unit into the TimeUnit sent on the wire, and the
    // interval passes through unchanged. Note that the command args take the aggregate before from
    // and to, unlike this method's parameter order.
    TimeAggregate timeAggregate = new TimeAggregate(aggregate.getInterval(), TimeUnit.parse(aggregate.getUnit()));
    request.setCommandArgs(new MeterConnectionAggregateCommandArgs(connectionId, timeAggregate, from, to));

    if(log.isDebugEnabled()) {
      log.debug("[read][request]" + new Gson().toJson(request));
    }

    Type type = new TypeToken<TemplateResponse<MeterAggregatePayload>>(){}.getType();
    TemplateResponse<MeterAggregatePayload> response = sendMessage(request, type);

    MeterAggregatePayload payload = response.getPayload();
    MeterAggregatePayload.Meter meter = payload.getMeter();
    List<Reading> readings = new ArrayList<>();
    for(MeterAggregatePayload.Reading reading : meter.getReadings()) {
      // Aggregated readings hold ingress and egress as objects, and only their totals are kept.
      // This gives the result the same Reading shape as the raw read.
      readings.add(new Reading(reading.getStart_time(), reading.getEnd_time(), reading.getIngress().getTotal(), reading.getEgress().getTotal()));
    }

    // convert to generic response
    MeterResponse readResponse = new MeterResponse(meter.getUnit(), readings);
    if(log.isDebugEnabled()) {
      log.debug("[read][response]" + readResponse);
    }

    return readResponse;
  }

}
