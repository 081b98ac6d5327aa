/*
 * Stops an sdic. After SdicCommandArgs is parsed from the message and the sdic is found in
 * ServiceLayerDB by uuid, its status goes from UP to DOWN. An unknown uuid or any other status
 * returns an error and changes nothing.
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

public class SdiStop extends AbstractMessageHandler {

    @Override
    public boolean accept(Request request) {
        return Command.SDI_STOP == request.getCommand();
    }

    @Override
    public Response handle(Request request, String message) {
        Type type = new TypeToken<TemplateRequest<SdicCommandArgs>>() {
        }.getType();

        TemplateRequest<SdicCommandArgs> generalRequest = new Gson().fromJson(message, type);
        SdicCommandArgs commandArgs = generalRequest.getCommandArgs();

        Sdic sdic = ServiceLayerDB.get(commandArgs.getUuid());

        if (sdic == null) {
            return this.createErrorResponse(request, "Sdic is not exist");
        }

        // Only UP can be stopped. Stopping twice fails the second time, and the message reports
        // the current status DOWN.
        if (sdic.getStatus() != SdicStatus.UP) {
            return this.createErrorResponse(request,
                "Sdic can't stop in current status,status=" + sdic.getStatus());
        }

        sdic.setStatus(SdicStatus.DOWN);

        return this.createResponse(request);
    }

}
