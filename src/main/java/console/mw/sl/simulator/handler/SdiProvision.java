/*
 * Moves an sdic from ALLOCATED to PROVISIONED. The message is parsed with Gson into
 * SdicCommandArgs, and the sdic is found in the shared ServiceLayerDB by uuid. An unknown uuid or
 * any other status gets an error response, and the record is left unchanged.
 */
package console.mw.sl.simulator.handler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import console.mw.sl.model.sdic.Sdic;
import console.mw.sl.model.sdic.SdicStatus;
import console.mw.sl.service.schema.Command;
import console.mw.sl.service.schema.Request;
import console.mw.sl.service.schema.Response;
import console.mw.sl.service.schema.TemplateRequest;
import console.mw.sl.service.sdi.schema.SdicCommandArgs;

import java.lang.reflect.Type;

public class SdiProvision extends AbstractMessageHandler {

    @Override
    public boolean accept(Request request) {
        return Command.SDI_PROVISION == request.getCommand();
    }

    @Override
    public Response handle(Request request, String message) {
        // The anonymous TypeToken subclass keeps the generic argument, so Gson fills commandArgs
        // as SdicCommandArgs rather than a raw map.
        Type type = new TypeToken<TemplateRequest<SdicCommandArgs>>() {
        }.getType();

        TemplateRequest<SdicCommandArgs> generalRequest = new Gson().fromJson(message, type);
        SdicCommandArgs commandArgs = generalRequest.getCommandArgs();

        Sdic sdic = ServiceLayerDB.get(commandArgs.getUuid());

        if (sdic == null) {
            return this.createErrorResponse(request, "Sdic is not exist");
        }

        if (sdic.getStatus() != SdicStatus.ALLOCATED) {
            return this.createErrorResponse(request, "Sdic has been provisioned");
        }
        // The stored object itself is changed, so later ServiceLayerDB lookups see PROVISIONED.
        sdic.setStatus(SdicStatus.PROVISIONED);

        return createResponse(request);
    }

}
