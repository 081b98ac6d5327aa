/*
 * Deletes a peer link by its uuid. The link must first be found in ServiceLayerDB, and an unknown
 * uuid gets an error response.
 */
package console.mw.sl.simulator.handler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import console.mw.sl.service.schema.Command;
import console.mw.sl.service.schema.Request;
import console.mw.sl.service.schema.Response;
import console.mw.sl.service.schema.TemplateRequest;
import console.mw.sl.service.sdi.schema.SdicCommandArgs;
import console.mw.sl.simulator.schema.PeerItem;

import java.lang.reflect.Type;

public class PeerRemove extends AbstractMessageHandler {

    @Override
    public boolean accept(Request request) {
        return Command.SDI_PEER_REMOVE == request.getCommand();
    }

    @Override
    public Response handle(Request request, String message) {
        Type type = new TypeToken<TemplateRequest<SdicCommandArgs>>() {
        }.getType();
        TemplateRequest<SdicCommandArgs> addPeerRequest = new Gson().fromJson(message, type);
        SdicCommandArgs commandArgs = addPeerRequest.getCommandArgs();

        String peerId = commandArgs.getUuid();
        // The lookup comes first so that an unknown uuid returns an error instead of reaching
        // removePeer.
        PeerItem peer = ServiceLayerDB.getPeer(peerId);

        if (peer == null) {
            return createErrorResponse(request);
        }
        ServiceLayerDB.removePeer(peerId);
        // A successful removal returns a response with no payload.
        return createResponse(request);
    }
}
