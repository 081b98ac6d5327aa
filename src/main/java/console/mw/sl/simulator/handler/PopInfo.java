/*
 * Returns point-of-presence details. Without a pop argument it returns every pop from
 * ServiceLayerDB.getPops(), otherwise only the pop matching that id. An unknown id ends in an
 * error response.
 */
package console.mw.sl.simulator.handler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import console.mw.sl.service.schema.Command;
import console.mw.sl.service.schema.Request;
import console.mw.sl.service.schema.Response;
import console.mw.sl.service.schema.TemplateRequest;
import console.mw.sl.service.schema.pop.GetPopDetailCommandArgs;
import console.mw.sl.service.schema.pop.GetPopDetailPayload;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PopInfo extends AbstractMessageHandler {

    @Override
    public Response handle(Request request, String message) {
        Type type = new TypeToken<TemplateRequest<GetPopDetailCommandArgs>>() {
        }.getType();
        TemplateRequest<GetPopDetailCommandArgs> templateRequest = new Gson().fromJson(message, type);
        GetPopDetailCommandArgs commandArgs = templateRequest.getCommandArgs();
        GetPopDetailPayload payload = new GetPopDetailPayload();
        List<GetPopDetailPayload.Pop> pops = new ArrayList<>();
        // The list is attached before it is filled, so the entries added later appear in the
        // payload.
        payload.setPops(pops);
        // Missing command args and a missing pop field are treated the same way: return every pop.
        if (commandArgs == null || commandArgs.getPop() == null) {
            pops.addAll(ServiceLayerDB.getPops());
        } else {
            // The single-pop lookup goes through getPop, not through a scan of the getPops() list.
            GetPopDetailPayload.Pop pop = ServiceLayerDB.getPop(commandArgs.getPop());
            if (pop == null) {
                LOG.error("can't find pop for " + commandArgs.getPop());
                // The failed id is logged, but the error response carries no message.
                return createErrorResponse(request);
            }
            pops.add(pop);
        }
        return createResponse(request, payload);
    }

    @Override
    public boolean accept(Request request) {
        return Command.POP_GET_DETAIL == request.getCommand();
    }
}
