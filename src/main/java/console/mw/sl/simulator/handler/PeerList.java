/*
 * Answers one command type in the simulator. accept picks out SDI_PEER_LIST requests. handle then
 * parses the raw message JSON into a typed request, looks up the named uuid's peers in
 * ServiceLayerDB, and wraps them in a PeersPayload response built from the original request.
 */
package console.mw.sl.simulator.handler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import console.mw.sl.service.schema.Command;
import console.mw.sl.service.schema.PeersPayload;
import console.mw.sl.service.schema.Request;
import console.mw.sl.service.schema.Response;
import console.mw.sl.service.schema.TemplateRequest;
import console.mw.sl.service.sdi.schema.SdicCommandArgs;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Answers SDI_PEER_LIST with the ids of the peers that have the given sdic at either end.
 */
public class PeerList extends AbstractMessageHandler {

    @Override
    public boolean accept(Request request) {
        return Command.SDI_PEER_LIST == request.getCommand();
    }

    @Override
    public Response handle(Request request, String message) {
        // The anonymous TypeToken subclass keeps the generic argument, so Gson builds
        // SdicCommandArgs for the command args instead of a generic map.
        Type type = new TypeToken<TemplateRequest<SdicCommandArgs>>() {
        }.getType();
        TemplateRequest<SdicCommandArgs> listPeerRequest = new Gson().fromJson(message, type);
        SdicCommandArgs commandArgs = listPeerRequest.getCommandArgs();
        // The peers are copied into a fresh list, so the payload never holds the database's own
        // set.
        List<String> peerIds = new ArrayList<String>();
        // An sdic without peers gets an empty list.
        Set<String> peers = ServiceLayerDB.listPeers(commandArgs.getUuid());
        if (peers != null) {
            peerIds.addAll(peers);
        }
        PeersPayload payload = new PeersPayload();
        payload.setPeers(peerIds);
        return createResponse(request, payload);
    }
}
