/*
 * Reads traffic meters for a port or a connection through the request and reply path of
 * MessageService, and relays streamed meter events to registered callbacks. The first read sends
 * raw-reading commands and the second sends aggregate commands, and MeterType decides between the
 * port and the connection variant. Either way the typed reply payload is copied into a
 * MeterResponse of Reading values. Callbacks are kept in a copy-on-write list. On the first
 * registration two broker listeners are subscribed, one for port events and one for connection
 * events. Each of them takes the entity id from every incoming text message and passes it to each
 * callback with the matching MeterType.
 */
package console.mw.sl.service.impl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import console.mw.monitor.Monitor;
import console.mw.sl.ActiveMQ;
import console.mw.sl.StreamEventListener;
import console.mw.sl.activemq.ActiveMQMessageListener;
import console.mw.sl.activemq.MessageReceiver;
import console.mw.sl.model.meter.Aggregate;
import console.mw.sl.model.meter.MeterResponse;
import console.mw.sl.model.meter.MeterType;
import console.mw.sl.model.meter.Reading;
import console.mw.sl.service.CodeToolkit;
import console.mw.sl.service.MeteringService;
import console.mw.sl.service.schema.Command;
import console.mw.sl.service.schema.CommandArgs;
import console.mw.sl.service.schema.MeterAggregatePayload;
import console.mw.sl.service.schema.MeterConnectionAggregateCommandArgs;
import console.mw.sl.service.schema.MeterConnectionReadingsCommandArgs;
import console.mw.sl.service.schema.MeterPortAggregateCommandArgs;
import console.mw.sl.service.schema.MeterPortReadingsCommandArgs;
import console.mw.sl.service.schema.MeterReadingPayload;
import console.mw.sl.service.schema.Request;
import console.mw.sl.service.schema.SLException;
import console.mw.sl.service.schema.TemplateResponse;
import console.mw.sl.service.schema.TimeAggregate;
import console.mw.sl.service.schema.TimeUnit;
import console.mw.sl.simulator.schema.MeterStreamPayload;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.TextMessage;

import org.apache.log4j.Logger;

class MeteringServiceImpl extends MessageService implements MeteringService {
    
    private Logger log = Logger.getLogger(MeteringServiceImpl.class);
    /**
     * Destinations that port and connection stream events arrive on.
     */
    private String streamPort;
    private String streamConnection;
    /**
     * Null until the first registerStreamListener; once set, that stream is already subscribed and
     * will not be subscribed again.
     */
    private ActiveMQMessageListener portDataListener = null;
    private ActiveMQMessageListener connectionDataListener = null;
    /**
     * Copy-on-write lets onMessage loop over the list while register or remove change it on other
     * threads, without ConcurrentModificationException.
     */
    private List<StreamEventListener> eventListeners = new CopyOnWriteArrayList<StreamEventListener>();
    
    public MeteringServiceImpl(ActiveMQ activeMq, MessageReceiver receiver, String req, 
            String res, String err, String streamPort,String streamConnection,
            long timeout, long timeToLive) {
        super(activeMq, receiver, req, res, err, timeout, timeToLive);

        this.streamPort = streamPort;
        this.streamConnection = streamConnection;
    }
    
    public MeteringServiceImpl(ActiveMQ activeMq, MessageReceiver receiver, String req, 
            String res, String err, String streamPort,String streamConnection, 
            long timeout, long timeToLive, Monitor monitor) {
        super(activeMq, receiver, req, res, err, timeout, timeToLive, monitor);

        this.streamPort = streamPort;
        this.streamConnection = streamConnection;
    }

    @Override
    public MeterResponse read(String id, Long from, Long to, MeterType meterType) throws SLException {

        Command command = null;
        CommandArgs commandArgs = null;
        // A null meterType throws NullPointerException at this switch.
        switch (meterType) {
        case PORT:            
            command = Command.METER_PORT_READINGS;
            commandArgs = new MeterPortReadingsCommandArgs(id, from, to);
            break;
        case CONNECTION:
            command = Command.METER_CONNECTION_READINGS;
            commandArgs = new MeterConnectionReadingsCommandArgs(id, from, to);
            break;
        default:
            break;
        }

        Request request = new Request();
        // The random id is what MessageService uses to match the reply to this request.
        request.setId(UUID.randomUUID().toString());
        request.setCommand(command);
        request.setCommandArgs(commandArgs);
        if(log.isDebugEnabled()) {
            log.debug("[read][request]" + new Gson().toJson(request));
        }
        
        // The anonymous TypeToken subclass keeps the generic argument, so Gson fills the payload
        // as MeterReadingPayload and not as a map.
        Type type = new TypeToken<TemplateResponse<MeterReadingPayload>>(){}.getType();
        // Throws SLException on timeout or on a reply that fails the default success-code check.
        TemplateResponse<MeterReadingPayload> response = sendMessage(request, type);
        // The code is also checked here against isOk, and a reply that fails this check is thrown
        // as an SLException built from the response.
        if (CodeToolkit.getCode(response.getCode()).isOk()) {
            MeterReadingPayload payload = response.getPayload();
            // A reply that is OK but has no payload or no meter yields null, not an exception, so
            // callers must check for null.
            if(payload == null || payload.getMeter() == null) {
                log.warn("no payload in the response," + response);
                return null;
            }
            MeterReadingPayload.Meter meter = payload.getMeter();
            List<Reading> readings = new ArrayList<Reading>();
            // Each raw reading becomes one Reading in the same order. An empty readings list gives
            // a MeterResponse with no readings.
            for (MeterReadingPayload.Reading reading : meter.getReadings()) {
                readings.add(new Reading(reading.getStart_time(), 
                        reading.getEnd_time(), reading.getIngress(), reading.getEgress()));
            }
            MeterResponse readResponse =  new MeterResponse(meter.getUnit(), readings);
            if(log.isDebugEnabled()) {
                log.debug("[read][response]" + readResponse );
            }
            return readResponse;
        } else {
            throw new SLException(response);
        }
    }

    @Override
    public MeterResponse read(String id, Long from, Long to, Aggregate aggregate, MeterType meterType) throws SLException {
        
        // Without an aggregate this falls back to the plain readings request.
        if(aggregate == null) {
            return read(id, from, to, meterType);
        }
        // The interval is passed through unchanged and the unit string is converted by
        // TimeUnit.parse before the request is built.
        TimeAggregate timeAggregate = 
                new TimeAggregate(aggregate.getInterval(), TimeUnit.parse(aggregate.getUnit()));
        
        Command command = null;
        CommandArgs commandArgs = null;
        switch (meterType) {
        case PORT:            
            command = Command.METER_PORT_AGGREGATE;
            commandArgs = new MeterPortAggregateCommandArgs(id, timeAggregate, from, to);
            break;
        case CONNECTION:
            command = Command.METER_CONNECTION_AGGREGATE;
            commandArgs = new MeterConnectionAggregateCommandArgs(id, timeAggregate, from, to);
            break;
        default:
            break;
        }

        Request request = new Request();
        request.setId(UUID.randomUUID().toString());
        request.setCommand(command);
        request.setCommandArgs(commandArgs);
        if(log.isDebugEnabled()) {
            log.debug("[read][request]" + new Gson().toJson(request));
        }
        
        // Same TypeToken approach, but with the aggregate payload type.
        Type type = new TypeToken<TemplateResponse<MeterAggregatePayload>>(){}.getType();
        TemplateResponse<MeterAggregatePayload> response = sendMessage(request, type);
        if (CodeToolkit.getCode(response.getCode()).isOk()) {
            MeterAggregatePayload payload = response.getPayload();
            // As in the plain read, a missing payload or meter returns null.
            if(payload == null || payload.getMeter() == null) {
                log.warn("no payload in the response," + response);
                return null;
            }
            MeterAggregatePayload.Meter meter = payload.getMeter();
            List<Reading> readings = new ArrayList<Reading>();
            // Aggregated ingress and egress are objects here, and only their totals go into each
            // Reading.
            for (MeterAggregatePayload.Reading reading : meter.getReadings()) {
                readings.add(new Reading(reading.getStart_time(), 
                        reading.getEnd_time(), reading.getIngress().getTotal(), reading.getEgress().getTotal()));
            }
            MeterResponse readResponse = new MeterResponse(meter.getUnit(), readings);
            if(log.isDebugEnabled()) {
                log.debug("[read][response]" + readResponse );
            }
            return readResponse;
        } else {
            throw new SLException(response);
        }
    }

    /**
     * The id of the port or connection that a stream message is about: the entity of its payload.
     */
    private static String entityOf(TextMessage message) throws JMSException {
        // Each call builds a new Gson. A message whose text has no payload throws
        // NullPointerException when getEntity is reached, and the stream callbacks catch and print
        // it for each callback.
        Type type = new TypeToken<TemplateResponse<MeterStreamPayload>>(){}.getType();
        TemplateResponse<MeterStreamPayload> event = new Gson().fromJson(message.getText(), type);
        return event.getPayload().getEntity();
    }

    @Override
    public synchronized void registerStreamListener(StreamEventListener listener) {
        log.info("registerStreamListener:" + listener);
        // A listener that is already in the list, judged by equals, is not added a second time.
        if(!eventListeners.contains(listener)) {
            eventListeners.add(listener);
        }
        
        // Only the first registration creates and subscribes the port listener; later calls only
        // add to the list.
        if(portDataListener == null) {
            portDataListener = new ActiveMQMessageListener() {
                
                @Override
                public void onMessage(Message message) {
                    // The message is parsed again for each callback. A failure, such as a
                    // ClassCastException for a non-text message, is printed and the loop moves on
                    // to the next callback.
                    for(StreamEventListener l : eventListeners) {
                        try {
                            TextMessage txtMsg = (TextMessage)message;
                            l.onEvent(entityOf(txtMsg), MeterType.PORT);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            };
            // Subscribed only after the field is set, so a repeat call that is queued on the lock
            // sees it as non-null.
            this.activeMq.subscribe(streamPort, portDataListener);
            log.info("subscribe port streaming daa on " + streamPort);
        }
        
        // Mirrors the port setup, with events tagged as CONNECTION.
        if(connectionDataListener == null) {
            connectionDataListener = new ActiveMQMessageListener() {
                
                @Override
                public void onMessage(Message message) {
                    for(StreamEventListener l : eventListeners) {
                        try {
                            TextMessage txtMsg = (TextMessage)message;
                            l.onEvent(entityOf(txtMsg), MeterType.CONNECTION);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            };
            this.activeMq.subscribe(streamConnection, connectionDataListener);
            log.info("subscribe connection streaming daa on " + streamConnection);
        }
    }

    @Override
    public synchronized void removeStreamListener(StreamEventListener listener) {
        log.info("removeStreamListener:" + listener);
        eventListeners.remove(listener);
    }
}
