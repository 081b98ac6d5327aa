/*
 * Sends requests as JSON over a message broker and waits for the matching reply. The constructor
 * subscribes the receiver to the response and error destinations once. Each call to the full
 * sendMessage then attaches a listener keyed by a fresh request id to both destinations, sends,
 * waits up to the timeout, and always detaches the listener. No reply becomes an SLException with
 * a service-unavailable code, and a failing reply becomes an SLException with its own code. Any
 * other reply is parsed from its raw text into the caller's type, and the shorter overloads only
 * fill in defaults.
 */
package console.mw.sl.service.impl;

import com.google.gson.Gson;

import console.mw.monitor.Monitor;
import console.mw.monitor.model.MonitorLevel;
import console.mw.sl.ActiveMQ;
import console.mw.sl.activemq.MessageReceiver;
import console.mw.sl.activemq.SLMessage;
import console.mw.sl.activemq.SLMessageListener;
import console.mw.sl.service.CodeToolkit;
import console.mw.sl.service.schema.Code;
import console.mw.sl.service.schema.Command;
import console.mw.sl.service.schema.CommandArgs;
import console.mw.sl.service.schema.MessageStatus;
import console.mw.sl.service.schema.Request;
import console.mw.sl.service.schema.Response;
import console.mw.sl.service.schema.SLException;
import console.mw.sl.service.schema.TemplateRequest;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.UUID;

abstract class MessageService {
    
    protected ActiveMQ activeMq;
    private MessageReceiver receiver;
    /**
     * Destination that each serialized request is sent to.
     */
    protected String req;
    /**
     * Destinations a reply may arrive on; one listener is attached to both for each request.
     */
    private String res;
    private String err;
    /**
     * Default wait and message lifetime, used by every overload that does not take its own.
     */
    private long timeout;
    private long timeToLive;

    public MessageService(ActiveMQ activeMq, MessageReceiver receiver,
                          String req, String res, String err, long timeout, long timeToLive) {
        this(activeMq, receiver, req, res, err, timeout, timeToLive, null);
    }

    public MessageService(ActiveMQ activeMq, MessageReceiver receiver, 
            String req, String res, String err, long timeout, long timeToLive, Monitor monitor) {
        
        this.activeMq = activeMq;
        this.receiver = receiver;
        this.req = req;
        this.res = res;
        this.err = err;
        this.timeToLive = timeToLive;
        this.timeout = timeout;
        // Subscribing here lets sendMessage limit itself to adding and removing per-request
        // listeners on these two destinations.
        this.receiver.subscribe(res);
        this.receiver.subscribe(err);
    }
    
    /**
     * Health check with an empty CommandArgs and a new UUID id, sent at WARNING level with the
     * default timeout and time-to-live.
     */
    public Response ping() throws SLException {
        Request request = new Request();
        request.setId(UUID.randomUUID().toString());
        request.setCommand(Command.PING);
        
        CommandArgs commandArgs = new CommandArgs();
        request.setCommandArgs(commandArgs);
        return sendMessage(request, Response.class, MonitorLevel.WARNING);
    }
    
    public Response ping(long timeout, long timeToLive) throws SLException {
        Request request = new Request();
        request.setId(UUID.randomUUID().toString());
        request.setCommand(Command.PING);
        
        CommandArgs commandArgs = new CommandArgs();
        request.setCommandArgs(commandArgs);
        return sendMessage(request, Response.class, MonitorLevel.WARNING, timeout, timeToLive);
    }
    
    /**
     * A null level becomes INFO and null successCodes becomes Code.SUCCESS_CODES before anything
     * is sent.
     */
    protected <T> T sendMessage(SLMessage request, Command command, Type classOfT, MonitorLevel level, 
            Set<Code> successCodes, long timeout, long timeToLive, Gson gson) throws SLException {
        
        if(level == null) {
            level = MonitorLevel.INFO;
        }
        
        if (successCodes == null) {
            successCodes = Code.SUCCESS_CODES;
        }
        
        // The listener is added before the send, so a reply that arrives right after the send
        // still finds a listener for this request id.
        SLMessageListener listener = new SLMessageListener(request.getId(), timeout);
        receiver.addMessageListener(res, listener);
        receiver.addMessageListener(err, listener);
        
        Response message;
        // The listeners are removed even when serializing or sending throws.
        try {
            // When no Gson is given, this new one both serializes the request and parses the reply
            // on the final line.
            if(gson == null) {
                gson = new Gson();
            }
            
            String data = gson.toJson(request);
            activeMq.sendMessage(req, data, timeToLive);
            
            // A null result here is handled below as a timeout.
            message = listener.getMessage();
        } finally {
            receiver.removeMessageListener(res, listener);
            receiver.removeMessageListener(err, listener);
        }
        // For example, with timeout 5000 this throws "TIMEOUT,timeout=5000" with
        // CODE_SERVICE_UNAVAILABLE and a Response built here, since the broker sent none.
        if (message == null) {
            Response timeoutRes = new Response();
            timeoutRes.setId(request.getId());
            timeoutRes.setCode(Code.CODE_SERVICE_UNAVAILABLE);
            timeoutRes.setError("SL is unavaliable");
            throw new SLException("TIMEOUT,timeout=" + timeout, 
                    timeoutRes.getCode(), request, timeoutRes, new Gson().toJson(timeoutRes));
        } else if (message.getStatus() != MessageStatus.SUCCESS && !successCodes.contains(CodeToolkit.getCode(message.getCode()))) {
            // A reply fails only when its status is not SUCCESS and its code, mapped by
            // CodeToolkit, is not among successCodes. The error text prefers getError over
            // getMessage.
            String errorMessage = message.getMessage();
            if (message.getError() != null) {
                errorMessage = message.getError();
            }
            // A reply without a code is reported as CODE_BAD_REQUEST, and the raw reply text
            // travels with the exception.
            throw new SLException(errorMessage, message.getCode() == null ? Code.CODE_BAD_REQUEST : message.getCode(), 
                    request, message, listener.getRawMessage());
        } else if (level == MonitorLevel.INFO) {
        } else if (level == MonitorLevel.DEBUG) {
        }
        
        // Parsing the raw text rather than the Response object lets classOfT, such as a
        // TemplateResponse with a typed payload, decide which fields are read.
        return gson.fromJson(listener.getRawMessage(), classOfT);
    }
    
    /**
     * Uses the instance timeout and time-to-live and a new Gson.
     */
    protected <T> T sendMessage(SLMessage request, Command command, Type classOfT, 
            MonitorLevel level, Set<Code> successCodes) throws SLException {
        return sendMessage(request, command, classOfT, level, successCodes, timeout, timeToLive, null);
    }

    /**
     * The command is taken from the request itself.
     */
    protected <T> T sendMessage(Request request, Type classOfT, MonitorLevel level, Set<Code> successCodes) throws SLException {
        return sendMessage(request, request.getCommand(), classOfT, level, successCodes);
    }
    
    protected <T> T sendMessage(Request request, Type classOfT, MonitorLevel level) throws SLException {
        return sendMessage(request, classOfT, level, null);
    }
    
    /**
     * Per-call timeout and time-to-live with the default success codes.
     */
    protected <T> T sendMessage(Request request, Type classOfT, MonitorLevel level, long timeout, long timeToLive)
            throws SLException {
        return sendMessage(request, request.getCommand(), classOfT, level, null, timeout, timeToLive, null);
    }
    
    protected <T> T sendMessage(Request request, Type type) throws SLException {
        return sendMessage(request, type, MonitorLevel.INFO, null);
    }
    
    /**
     * The given Gson both serializes the request and parses the reply.
     */
    protected <T> T sendMessage(Request request, Type type, Gson gson) throws SLException {
        return sendMessage(request, request.getCommand(), type, MonitorLevel.INFO, 
                null, timeout, timeToLive, gson);
    }

    protected <T> T sendMessage(TemplateRequest<?> request, Type type) throws SLException {
        return sendMessage(request, request.getCommand(), type, MonitorLevel.INFO, null);
    }
    
    protected <T> T sendMessage(Request request,Type type, Set<Code> successCodes) throws SLException{
        return sendMessage(request, type, MonitorLevel.INFO, successCodes);
    }
    
}
