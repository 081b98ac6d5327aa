/*
 * Returns metro details. With no metro argument it returns every metro, otherwise only the one
 * with that id, and an unknown id becomes an error response.
 */
package console.mw.sl.simulator.handler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import console.mw.sl.service.schema.Command;
import console.mw.sl.service.schema.Request;
import console.mw.sl.service.schema.Response;
import console.mw.sl.service.schema.TemplateRequest;
import console.mw.sl.service.schema.pop.GetMetroDetailCommandArgs;
import console.mw.sl.service.schema.pop.GetMetroDetailPayload;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MetroInfo extends AbstractMessageHandler {

    @Override
    public Response handle(Request request, String message) {
        Type type = new TypeToken<TemplateRequest<GetMetroDetailCommandArgs>>() {
        }.getType();
        TemplateRequest<GetMetroDetailCommandArgs> templateRequest = new Gson().fromJson(message, type);
        GetMetroDetailCommandArgs commandArgs = templateRequest.getCommandArgs();
        GetMetroDetailPayload payload = new GetMetroDetailPayload();
        List<GetMetroDetailPayload.Metro> metros = new ArrayList<GetMetroDetailPayload.Metro>();
        // The list is attached to the payload before it is filled, so the entries added below show
        // up in the response.
        payload.setMetros(metros);
        // Missing command args, or a missing metro field, both mean "all metros".
        if (commandArgs == null || commandArgs.getMetro() == null) {
            metros.addAll(ServiceLayerDB.ID2METRO.values());
        } else {
            GetMetroDetailPayload.Metro metro = ServiceLayerDB.ID2METRO.get(commandArgs.getMetro());
            if (metro == null) {
                LOG.error("can't find metro for " + commandArgs.getMetro());
                // An unknown id returns a plain error and no partial list.
                return createErrorResponse(request);
            }
            metros.add(metro);
        }
        return createResponse(request, payload);
    }

    @Override
    public boolean accept(Request request) {
        return Command.METRO_GET == request.getCommand();
    }
}
