/*
 * Adds a peer link between two routers known to ServiceLayerDB. The router is the source and the
 * peer is the destination. The new link gets a random id, which is returned so that it can later
 * be updated or removed.
 */
package console.mw.sl.simulator.handler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import console.mw.sl.model.sdic.Sdic;
import console.mw.sl.service.schema.Command;
import console.mw.sl.service.schema.Request;
import console.mw.sl.service.schema.Response;
import console.mw.sl.service.schema.TemplateRequest;
import console.mw.sl.service.sdi.schema.AddPeerCommandArgs;
import console.mw.sl.service.sdi.schema.AddPeerPayload;
import console.mw.sl.simulator.schema.PeerItem;

import java.lang.reflect.Type;
import java.util.UUID;

public class PeerCreate extends AbstractMessageHandler {

    @Override
    public boolean accept(Request request) {
        return Command.SDI_PEER_ADD == request.getCommand();
    }

    @Override
    public Response handle(Request request, String message) {
        Type type = new TypeToken<TemplateRequest<AddPeerCommandArgs>>() {
        }.getType();
        TemplateRequest<AddPeerCommandArgs> addPeerRequest = new Gson().fromJson(message, type);
        AddPeerCommandArgs commandArgs = addPeerRequest.getCommandArgs();
        String dest = commandArgs.getPeer();
        String src = commandArgs.getRouter();
        Sdic srcSdic = ServiceLayerDB.get(src);
        Sdic destSdic = ServiceLayerDB.get(dest);
        // The request is rejected if either id is missing, if both ids name the same router, or if
        // either router is unknown. The comparison ignores case, so "r1" and "R1" count as the
        // same router.
        if (src == null || dest == null || src.equalsIgnoreCase(dest) || srcSdic == null || destSdic == null) {
            return createErrorResponse(request);
        }

        PeerItem peer = new PeerItem();
        peer.setSrc(src);
        peer.setDest(dest);
        // This handler does not check for an existing link between the same pair, and every call
        // gets a new UUID.
        peer.setId(UUID.randomUUID().toString());
        ServiceLayerDB.addPeer(peer);

        AddPeerPayload payload = new AddPeerPayload();
        // This id is the uuid that the remove and update handlers later look up.
        payload.setUuid(peer.getId());
        return createResponse(request, payload);
    }
}
