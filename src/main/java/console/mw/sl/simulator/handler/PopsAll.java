/*
 * Lists the ids of the points of presence, optionally filtered to one metro. Each pop from
 * ServiceLayerDB.getPops() is checked in turn, and its id is kept if there is no metro filter or
 * if its metro matches.
 */
package console.mw.sl.simulator.handler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import console.mw.sl.service.schema.Command;
import console.mw.sl.service.schema.Request;
import console.mw.sl.service.schema.Response;
import console.mw.sl.service.schema.TemplateRequest;
import console.mw.sl.service.schema.pop.GetAllPopsCommandArgs;
import console.mw.sl.service.schema.pop.GetAllPopsPayload;
import console.mw.sl.service.schema.pop.GetPopDetailPayload;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PopsAll extends AbstractMessageHandler {

    @Override
    public Response handle(Request request, String message) {
        Type type = new TypeToken<TemplateRequest<GetAllPopsCommandArgs>>() {
        }.getType();
        TemplateRequest<GetAllPopsCommandArgs> templateRequest = new Gson().fromJson(message, type);
        GetAllPopsCommandArgs commandArgs = templateRequest.getCommandArgs();
        GetAllPopsPayload payload = new GetAllPopsPayload();
        List<String> popIds = new ArrayList<String>();
        for (GetPopDetailPayload.Pop pop : ServiceLayerDB.getPops()) {
            // The no-filter case is tested for each pop. Missing command args or a missing metro
            // field keep every id.
            if (commandArgs == null || commandArgs.getMetro() == null) {
                popIds.add(pop.getId());
                continue;
            }
            // The match ignores case, so a filter of "SV" keeps a pop whose metro is "sv". A pop
            // with a null metro never matches.
            if (commandArgs.getMetro().equalsIgnoreCase(pop.getMetro())) {
                popIds.add(pop.getId());
            }
        }
        // When no pop matches, an empty list is still returned in a success response.
        payload.setPops(popIds);
        return createResponse(request, payload);
    }

    @Override
    public boolean accept(Request request) {
        return Command.POP_GET_ALL == request.getCommand();
    }

}
