/*
 * Lists the id of every metro held in ServiceLayerDB.ID2METRO, ignoring the message body entirely.
 */
package console.mw.sl.simulator.handler;

import console.mw.sl.service.schema.Command;
import console.mw.sl.service.schema.Request;
import console.mw.sl.service.schema.Response;
import console.mw.sl.service.schema.pop.GetAllMetroPayload;

import java.util.ArrayList;
import java.util.List;

public class MetroAll extends AbstractMessageHandler {

    @Override
    public Response handle(Request request, String message) {
        GetAllMetroPayload payload = new GetAllMetroPayload();
        List<String> metroIds = new ArrayList<String>();
        // The ids are copied into a new list, and their order follows the map's key iteration.
        metroIds.addAll(ServiceLayerDB.ID2METRO.keySet());
        payload.setMetros(metroIds);
        return createResponse(request, payload);
    }

    @Override
    public boolean accept(Request request) {
        return Command.METRO_LIST == request.getCommand();
    }

}
