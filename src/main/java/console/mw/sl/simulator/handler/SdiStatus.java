/*
 * Reports an sdic's status. The message is parsed into SdicCommandArgs, the sdic is fetched from
 * ServiceLayerDB by uuid, and the string form of its status is wrapped in a GetStatusPayload. An
 * unknown uuid gets an error response instead.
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
import console.mw.sl.service.sdi.schema.GetStatusPayload;
import console.mw.sl.service.sdi.schema.SdicCommandArgs;

import java.lang.reflect.Type;

public class SdiStatus extends AbstractMessageHandler {

    @Override
    public boolean accept(Request request) {
        return Command.SDI_STATUS == request.getCommand();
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
        GetStatusPayload payload = new GetStatusPayload();
        // The stored status is reported as is, so an sdic that was just provisioned reports
        // PROVISIONED.
        payload.setStatus(sdic.getStatus().toString());

        return createResponse(request, payload);
    }

    /**
     * Folds ALLOCATED and PROVISIONED into BUSY's string and returns the string of any other
     * status unchanged. For example, UP gives UP's string and PROVISIONED gives BUSY's.
     */
    public String getStatus(SdicStatus status) {
        switch (status) {
        case ALLOCATED:
        case PROVISIONED:
            return SdicStatus.BUSY.toString();
        default:
            return status.toString();
        }
    }
}
