/*
 * Starts an sdic. The message is parsed into SdicCommandArgs, and the sdic is looked up in
 * ServiceLayerDB by uuid. Its status is set to UP only when it is PROVISIONED or DOWN. Since the
 * stop handler sets DOWN, a provisioned sdic can go back and forth between UP and DOWN.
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
import java.util.HashSet;
import java.util.Set;

public class SdiStart extends AbstractMessageHandler {

    /**
     * These are the statuses from which a start is accepted. An UP sdic is outside this set, so
     * starting it a second time is rejected.
     */
    private static final Set<SdicStatus> ALLOWED_STATUS = new HashSet<SdicStatus>();
    static {
        ALLOWED_STATUS.add(SdicStatus.PROVISIONED);
        ALLOWED_STATUS.add(SdicStatus.DOWN);
    }

    @Override
    public boolean accept(Request request) {
        return Command.SDI_START == request.getCommand();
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

        // The status is changed on the shared object held by ServiceLayerDB, so no store call is
        // needed afterwards.
        if (ALLOWED_STATUS.contains(sdic.getStatus())) {
            sdic.setStatus(SdicStatus.UP);
            return createResponse(request);
        }

        // This is reached for an ALLOCATED or UP sdic, for example. The text gives both the
        // current status and the accepted set.
        return this.createErrorResponse(request,
            "Can't start sdic in current status, current=" + sdic.getStatus()
                            + ",allocated status:" + ALLOWED_STATUS);
    }

}
