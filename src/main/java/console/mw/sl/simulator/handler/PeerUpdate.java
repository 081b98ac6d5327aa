/*
 * Handles both the set-rate and the clear-rate peer commands in the same way. It checks that the
 * peer exists and logs the raw message, but leaves the stored peer unchanged.
 */
package console.mw.sl.simulator.handler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import console.mw.sl.service.schema.Command;
import console.mw.sl.service.schema.Request;
import console.mw.sl.service.schema.Response;
import console.mw.sl.service.schema.TemplateRequest;
import console.mw.sl.service.sdi.schema.UpdatePeerCommandArgs;
import console.mw.sl.simulator.schema.PeerItem;

import java.lang.reflect.Type;

public class PeerUpdate extends AbstractMessageHandler {

    @Override
    public boolean accept(Request request) {
        // Both rate commands share this handler because nothing about the peer changes for either.
        return Command.SDI_PEER_RATE_SET == request.getCommand()
                || Command.SDI_PEER_RATE_CLEAR == request.getCommand();
    }

    @Override
    public Response handle(Request request, String message) {
        Type type = new TypeToken<TemplateRequest<UpdatePeerCommandArgs>>() {
        }.getType();
        TemplateRequest<UpdatePeerCommandArgs> updatePeerRequest = new Gson().fromJson(message, type);
        UpdatePeerCommandArgs commandArgs = updatePeerRequest.getCommandArgs();

        String peerId = commandArgs.getUuid();
        PeerItem peer = ServiceLayerDB.getPeer(peerId);

        if (peer == null) {
            return createErrorResponse(request);
        }
        // The whole message is logged, so the rate values show up only in the log.
        LOG.info("Update peer:" + message);
        return createResponse(request);
    }
}
