/*
 * Replaces an sdic's password. The message is parsed into UpdatePasswordCommandArgs, the sdic is
 * looked up in ServiceLayerDB, and the new password is stored on that record whatever its status.
 */
package console.mw.sl.simulator.handler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import console.mw.sl.model.sdic.Sdic;
import console.mw.sl.service.schema.Command;
import console.mw.sl.service.schema.Request;
import console.mw.sl.service.schema.Response;
import console.mw.sl.service.schema.TemplateRequest;
import console.mw.sl.service.sdi.schema.UpdatePasswordCommandArgs;

import java.lang.reflect.Type;

public class SdiUpdatePassword extends AbstractMessageHandler {

    @Override
    public boolean accept(Request request) {
        return Command.SDI_UPDATE_PASSWORD == request.getCommand();
    }

    @Override
    public Response handle(Request request, String message) {
        Type type = new TypeToken<TemplateRequest<UpdatePasswordCommandArgs>>() {
        }.getType();

        TemplateRequest<UpdatePasswordCommandArgs> generalRequest = new Gson().fromJson(message,
            type);
        UpdatePasswordCommandArgs commandArgs = generalRequest.getCommandArgs();

        // The args' router value is used as the sdic id here. The other sdic handlers use a uuid
        // instead.
        Sdic sdic = ServiceLayerDB.get(commandArgs.getRouter());

        if (sdic == null) {
            return this.createErrorResponse(request, "Sdic is not exist");
        }

        sdic.setPassword(commandArgs.getPassword());
        // Only the sdic id is logged, never the new password.
        LOG.info("Updated passsword:" + sdic.getId());

        return createResponse(request);
    }

}
