/*
 * Sends SDI commands as request messages through the inherited sendMessage and returns the decoded
 * replies. Every command method follows the same steps. It logs the arguments at debug level,
 * rejects null with IllegalArgumentException, and builds a Request with a fresh random UUID, a
 * fixed Command and the given arguments. It then passes that Request to sendMessage with either
 * Response.class or a Gson TypeToken for a typed TemplateResponse. Queue names, timeouts and the
 * monitor are handed to MessageService once through the constructors, and the methods share no
 * other state. Only updatePeer picks its command from the arguments, and only getConsoleRouterIds
 * widens the set of accepted reply codes.
 */
package console.mw.sl.service.impl;

import com.google.gson.reflect.TypeToken;

import console.mw.monitor.Monitor;
import console.mw.sl.ActiveMQ;
import console.mw.sl.activemq.MessageReceiver;
import console.mw.sl.service.SdiService;
import console.mw.sl.service.schema.Code;
import console.mw.sl.service.schema.Command;
import console.mw.sl.service.schema.PeersPayload;
import console.mw.sl.service.schema.Request;
import console.mw.sl.service.schema.Response;
import console.mw.sl.service.schema.SLException;
import console.mw.sl.service.schema.TemplateResponse;
import console.mw.sl.service.sdi.schema.AddPeerCommandArgs;
import console.mw.sl.service.sdi.schema.AddPeerPayload;
import console.mw.sl.service.sdi.schema.AddPortCommandArgs;
import console.mw.sl.service.sdi.schema.AllocateSdicCommandArgs;
import console.mw.sl.service.sdi.schema.AllocateSdicPayload;
import console.mw.sl.service.sdi.schema.GetSdicDetailPayload;
import console.mw.sl.service.sdi.schema.GetSdicIdCommandArgs;
import console.mw.sl.service.sdi.schema.GetSdicIdPayload;
import console.mw.sl.service.sdi.schema.GetStatusPayload;
import console.mw.sl.service.sdi.schema.SdicCommandArgs;
import console.mw.sl.service.sdi.schema.SetBandwidthCommandArgs;
import console.mw.sl.service.sdi.schema.UpdatePasswordCommandArgs;
import console.mw.sl.service.sdi.schema.UpdatePeerCommandArgs;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.apache.log4j.Logger;

/**
 * Adds no transport logic of its own: the messaging comes from MessageService, and
 * ServiceProvider.newSdiService creates instances using that provider's shared settings.
 */
public class SdiServiceImpl extends MessageService implements SdiService {
    /**
     * Instance logger. Every method checks isDebugEnabled before concatenating, so the argument
     * and reply strings, and their toString calls, are only built when debug logging is on.
     */
    private Logger log = Logger.getLogger(SdiServiceImpl.class);

    // construct method
    public SdiServiceImpl(ActiveMQ activeMq, MessageReceiver receiver,
                          String req, String res, String err, long timeout,
                          long timeToLive) {

        // Nothing is stored here; every setting goes straight to MessageService, and this form
        // passes no Monitor argument.
        super(activeMq, receiver, req, res, err, timeout, timeToLive);
    }

    public SdiServiceImpl(ActiveMQ activeMq, MessageReceiver receiver,
                          String req, String res, String err, long timeout,
                          long timeToLive, Monitor monitorCallback) {

        // This is the form ServiceProvider calls, and it passes its monitor even when that monitor
        // is null.
        super(activeMq, receiver, req, res, err, timeout, timeToLive, monitorCallback);
    }

    @Override
    public TemplateResponse<AllocateSdicPayload> allocate(
            AllocateSdicCommandArgs commandArgs) throws SLException {

        // The arguments are logged before the null check, so a null argument still produces a
        // debug line ending in "null" before the exception is thrown.
        if (log.isDebugEnabled())
            log.debug("[allocate]" + commandArgs);

        // A null argument fails here, before any Request is built or any message is sent.
        if (commandArgs == null)
            throw new IllegalArgumentException();

        Request request = new Request();
        // Each call gets a new random UUID as its request id, so two calls with identical
        // arguments still carry distinct ids.
        request.setId(UUID.randomUUID().toString());
        request.setCommand(Command.SDI_ALLOCATE);
        request.setCommandArgs(commandArgs);

        // An anonymous TypeToken subclass keeps the full generic type
        // TemplateResponse<AllocateSdicPayload>, which a plain class literal cannot express
        // because of erasure. sendMessage receives it as a java.lang.reflect.Type.
        Type type = new TypeToken<TemplateResponse<AllocateSdicPayload>>() {
        }.getType();
        // The result is unchecked. It holds only while the Type passed in matches the declared
        // return type, so change both together.
        TemplateResponse<AllocateSdicPayload> response = sendMessage(request,
                type);

        if (log.isDebugEnabled())
            log.debug("[allocate]" + response);

        return response;
    }

    @Override
    public Response deallocate(SdicCommandArgs commandArgs) throws SLException {
        // Same steps as allocate, but the reply has no typed payload, so Response.class is passed
        // to sendMessage instead of a TypeToken.
        if (log.isDebugEnabled())
            log.debug("[deallocate]" + commandArgs);

        if (commandArgs == null)
            throw new IllegalArgumentException();

        // create request
        Request request = new Request();
        request.setId(UUID.randomUUID().toString());
        // SDI_DEALLOCATE carries the SdicCommandArgs unchanged; the other SdicCommandArgs methods
        // differ from this one only in the Command they set.
        request.setCommand(Command.SDI_DEALLOCATE);
        request.setCommandArgs(commandArgs);

        // invoke service
        Response response = sendMessage(request, Response.class);

        if (log.isDebugEnabled())
            log.debug("[deallocate]" + response);

        return response;
    }

    @Override
    public Response destroy(SdicCommandArgs commandArgs) throws SLException {

        if (log.isDebugEnabled())
            log.debug("[destroy]" + commandArgs);

        if (commandArgs == null)
            throw new IllegalArgumentException();

        // create request
        Request request = new Request();
        request.setId(UUID.randomUUID().toString());
        // This differs from deallocate only in the command, SDI_DESTROY; the reply is still read
        // as a plain Response.
        request.setCommand(Command.SDI_DESTROY);
        request.setCommandArgs(commandArgs);

        // invoke service
        Response response = sendMessage(request, Response.class);

        if (log.isDebugEnabled())
            log.debug("[deallocate]" + response);

        return response;
    }

    @Override
    public Response provision(SdicCommandArgs commandArgs) throws SLException {

        if (log.isDebugEnabled())
            log.debug("[provision]" + commandArgs);

        if (commandArgs == null)
            throw new IllegalArgumentException();

        // create request
        Request request = new Request();
        request.setId(UUID.randomUUID().toString());
        // SDI_PROVISION with the same SdicCommandArgs shape; no payload is expected back.
        request.setCommand(Command.SDI_PROVISION);
        request.setCommandArgs(commandArgs);

        // invoke service
        Response response = sendMessage(request, Response.class);

        if (log.isDebugEnabled())
            log.debug("[provision]" + response);

        return response;
    }

    @Override
    public Response reload(SdicCommandArgs commandArgs) throws SLException {

        if (log.isDebugEnabled())
            log.debug("[reload]" + commandArgs);

        if (commandArgs == null)
            throw new IllegalArgumentException();

        // create request
        Request request = new Request();
        request.setId(UUID.randomUUID().toString());
        // SDI_RELOAD; like start and stop, it returns only the plain Response from sendMessage.
        request.setCommand(Command.SDI_RELOAD);
        request.setCommandArgs(commandArgs);

        // invoke service
        Response response = sendMessage(request, Response.class);

        if (log.isDebugEnabled())
            log.debug("[reload]" + response);

        return response;
    }

    @Override
    public Response start(SdicCommandArgs commandArgs) throws SLException {

        if (log.isDebugEnabled())
            log.debug("[start]" + commandArgs);

        if (commandArgs == null)
            throw new IllegalArgumentException();

        // create request
        Request request = new Request();
        request.setId(UUID.randomUUID().toString());
        // SDI_START; the order of the steps is the same as in every other method here: id,
        // command, arguments, then send.
        request.setCommand(Command.SDI_START);
        request.setCommandArgs(commandArgs);

        // invoke service
        Response response = sendMessage(request, Response.class);

        if (log.isDebugEnabled())
            log.debug("[start]" + response);

        return response;
    }

    @Override
    public Response stop(SdicCommandArgs commandArgs) throws SLException {

        if (log.isDebugEnabled())
            log.debug("[stop]" + commandArgs);

        if (commandArgs == null)
            throw new IllegalArgumentException();

        // create request
        Request request = new Request();
        request.setId(UUID.randomUUID().toString());
        // SDI_STOP; the same argument type as start, so a caller can pass one SdicCommandArgs to
        // both.
        request.setCommand(Command.SDI_STOP);
        request.setCommandArgs(commandArgs);

        // invoke service
        Response response = sendMessage(request, Response.class);

        if (log.isDebugEnabled())
            log.debug("[stop]" + response);

        return response;
    }

    @Override
    public Response updatePassword(UpdatePasswordCommandArgs commandArgs)
            throws SLException {

        if (log.isDebugEnabled())
            log.debug("[updatePassword]" + commandArgs);

        if (commandArgs == null)
            throw new IllegalArgumentException();

        // create request
        Request request = new Request();
        request.setId(UUID.randomUUID().toString());
        // SDI_UPDATE_PASSWORD takes its own argument type, UpdatePasswordCommandArgs, which is
        // attached as is.
        request.setCommand(Command.SDI_UPDATE_PASSWORD);
        request.setCommandArgs(commandArgs);

        // invoke service
        Response response = sendMessage(request, Response.class);

        if (log.isDebugEnabled())
            log.debug("[stop]" + response);

        return response;
    }

    @Override
    public TemplateResponse<GetStatusPayload> getStatus(SdicCommandArgs commandArgs)
            throws SLException {
        if (log.isDebugEnabled())
            log.debug("[getStatus]" + commandArgs);

        if (commandArgs == null)
            throw new IllegalArgumentException();

        // create request
        Request request = new Request();
        request.setId(UUID.randomUUID().toString());
        // SDI_STATUS is one of the typed commands; the reply payload is read as GetStatusPayload
        // through the TypeToken below.
        request.setCommand(Command.SDI_STATUS);
        request.setCommandArgs(commandArgs);

        // invoke service
        Type type = new TypeToken<TemplateResponse<GetStatusPayload>>() {
        }.getType();
        // The TypeToken above and the response must name the same payload type, GetStatusPayload.
        TemplateResponse<GetStatusPayload> response = sendMessage(request, type);

        if (log.isDebugEnabled())
            log.debug("[getStatus]" + response);

        return response;
    }

    @Override
    public TemplateResponse<AddPeerPayload> addPeer(AddPeerCommandArgs commandArgs) throws SLException {
        if (log.isDebugEnabled())
            log.debug("[addPeer]" + commandArgs);

        if (commandArgs == null)
            throw new IllegalArgumentException();

        // create request
        Request request = new Request();
        request.setId(UUID.randomUUID().toString());
        // Adding a peer returns an AddPeerPayload, so this command goes through a TypeToken,
        // unlike removePeer, which reads a plain Response.
        request.setCommand(Command.SDI_PEER_ADD);
        request.setCommandArgs(commandArgs);

        // invoke service
        Type type = new TypeToken<TemplateResponse<AddPeerPayload>>() {
        }.getType();
        // The TypeToken above and the response must name the same payload type, AddPeerPayload.
        TemplateResponse<AddPeerPayload> response = sendMessage(request, type);

        if (log.isDebugEnabled())
            log.debug("[addPeer]" + response);

        return response;
    }

    @Override
    public TemplateResponse<PeersPayload> listPeers(SdicCommandArgs commandArgs) throws SLException {
        if (log.isDebugEnabled())
            log.debug("[listPeers]" + commandArgs);

        if (commandArgs == null)
            throw new IllegalArgumentException();

        // create request
        Request request = new Request();
        request.setId(UUID.randomUUID().toString());
        // SdicCommandArgs is enough to list peers; the list comes back inside a PeersPayload.
        request.setCommand(Command.SDI_PEER_LIST);
        request.setCommandArgs(commandArgs);

        // invoke service
        Type type = new TypeToken<TemplateResponse<PeersPayload>>() {
        }.getType();
        // The TypeToken above and the response must name the same payload type, PeersPayload.
        TemplateResponse<PeersPayload> response = sendMessage(request, type);

        if (log.isDebugEnabled())
            log.debug("[listPeers]" + response);

        return response;
    }

    @Override
    public Response removePeer(SdicCommandArgs commandArgs) throws SLException {
        if (log.isDebugEnabled())
            log.debug("[removePeer]" + commandArgs);

        if (commandArgs == null)
            throw new IllegalArgumentException();

        // create request
        Request request = new Request();
        request.setId(UUID.randomUUID().toString());
        // SDI_PEER_REMOVE reuses SdicCommandArgs rather than a peer-specific argument type.
        request.setCommand(Command.SDI_PEER_REMOVE);
        request.setCommandArgs(commandArgs);

        // invoke services
        Response response = sendMessage(request, Response.class);
        if (log.isDebugEnabled())
            log.debug("[removePeer]" + response);

        return response;

    }

    @Override
    public Response updatePeer(UpdatePeerCommandArgs commandArgs) throws SLException {

        if (log.isDebugEnabled())
            log.debug("[updatePeer]" + commandArgs);

        if (commandArgs == null)
            throw new IllegalArgumentException();

        // create request
        Request request = new Request();
        request.setId(UUID.randomUUID().toString());
        // The command depends on the rate. A null rate sends SDI_PEER_RATE_CLEAR, and any non-null
        // rate sends SDI_PEER_RATE_SET. The same arguments object is attached either way, so the
        // command always matches the rate it carries.
        if (commandArgs.getRate() == null)
            request.setCommand(Command.SDI_PEER_RATE_CLEAR);
        else
            request.setCommand(Command.SDI_PEER_RATE_SET);
        request.setCommandArgs(commandArgs);

        // invoke service
        Response response = sendMessage(request, Response.class);

        if (log.isDebugEnabled())
            log.debug("[updatePeer]" + response);

        return response;
    }

    @Override
    public TemplateResponse<GetSdicIdPayload> getConsoleRouterIds(GetSdicIdCommandArgs commandArgs) throws SLException {
        if (log.isDebugEnabled())
            log.debug("[getConsoleRouterIds]" + commandArgs);

        if (commandArgs == null)
            throw new IllegalArgumentException();

        // create request
        Request request = new Request();
        request.setId(UUID.randomUUID().toString());
        // SDI_GET_UUID uses GetSdicIdCommandArgs, the only argument type here used just for a
        // lookup.
        request.setCommand(Command.SDI_GET_UUID);
        request.setCommandArgs(commandArgs);

        // invoke service
        Type type = new TypeToken<TemplateResponse<GetSdicIdPayload>>() {
        }.getType();
        // A new set is filled from Code.SUCCESS_CODES, so adding NOT_FOUND and GONE below leaves
        // the shared Code.SUCCESS_CODES set unchanged for every other call.
        Set<Code> successCodes = new HashSet<Code>();
        successCodes.addAll(Code.SUCCESS_CODES);
        // NOT_FOUND and GONE join the accepted codes for this lookup only; every other method
        // calls sendMessage without a code set.
        successCodes.add(Code.NOT_FOUND);
        successCodes.add(Code.GONE);
        // This is the only call that uses the three-argument sendMessage. The widened set is
        // passed as its success codes, so a NOT_FOUND or GONE reply is accepted here the same way
        // as the standard success codes.
        TemplateResponse<GetSdicIdPayload> response = sendMessage(request, type,
                successCodes);

        if (log.isDebugEnabled())
            log.debug("[getId]" + response);

        return response;
    }

    @Override
    public TemplateResponse<GetSdicDetailPayload> getSdic(SdicCommandArgs commandArgs) throws SLException {
        if (log.isDebugEnabled())
            log.debug("[getSdic]" + commandArgs);

        if (commandArgs == null)
            throw new IllegalArgumentException();

        Request request = new Request();
        request.setId(UUID.randomUUID().toString());
        // SDI_GET_INFO returns the detail record as a GetSdicDetailPayload.
        request.setCommand(Command.SDI_GET_INFO);
        request.setCommandArgs(commandArgs);

        // The TypeToken and the response below must name the same payload type, GetSdicDetailPayload.
        Type type = new TypeToken<TemplateResponse<GetSdicDetailPayload>>() {
        }.getType();
        TemplateResponse<GetSdicDetailPayload> response = sendMessage(request,
                type);

        if (log.isDebugEnabled())
            log.debug("[getSdic]" + response);

        return response;
    }
    
    @Override
    public Response setBandwidth(SetBandwidthCommandArgs commandArgs) throws SLException {

        if (log.isDebugEnabled())
            log.debug("[setBandwidth]" + commandArgs);

        if (commandArgs == null)
            throw new IllegalArgumentException();

        // create request
        Request request = new Request();

        request.setId(UUID.randomUUID().toString());

        // SDI_SET_BANDWIDTH carries SetBandwidthCommandArgs; the reply is a plain Response with no
        // payload.
        request.setCommand(Command.SDI_SET_BANDWIDTH);

        request.setCommandArgs(commandArgs);

        // invoke service
        Response response = sendMessage(request, Response.class);

        if (log.isDebugEnabled())
            log.debug("[setBandwidth]" + response);

        return response;
    }

    @Override
    public Response addPort(final AddPortCommandArgs commandArgs)
            throws SLException {
        if (log.isDebugEnabled())
            log.debug("[addPort]" + commandArgs);

        if (commandArgs == null)
            throw new IllegalArgumentException();

        // create request
        Request request = new Request();
        request.setId(UUID.randomUUID().toString());
        // SDI_PORT_ATTACH sends the AddPortCommandArgs unchanged; the final modifier only stops
        // the parameter from being reassigned inside this method.
        request.setCommand(Command.SDI_PORT_ATTACH);
        request.setCommandArgs(commandArgs);

        // invoke service
        Response response = sendMessage(request, Response.class);

        if (log.isDebugEnabled())
            log.debug("[addPort]" + response);

        return response;
    }
}
