/*
 * Handles the port-attach command by checking that the sdic (by uuid) and the port (by portUuid)
 * both exist in ServiceLayerDB. Each missing one produces an error that names its uuid. When both
 * exist, success is returned without changing either record.
 */
package console.mw.sl.simulator.handler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import console.mw.sl.model.port.Port;
import console.mw.sl.model.sdic.Sdic;
import console.mw.sl.service.schema.Command;
import console.mw.sl.service.schema.Request;
import console.mw.sl.service.schema.Response;
import console.mw.sl.service.schema.TemplateRequest;
import console.mw.sl.service.sdi.schema.AddPortCommandArgs;

import java.lang.reflect.Type;

public class SdicPortAttach extends AbstractMessageHandler {

    @Override
    public boolean accept(Request request) {
        return Command.SDI_PORT_ATTACH == request.getCommand();
    }

    @Override
    public Response handle(Request request, String message) {
        Type type = new TypeToken<TemplateRequest<AddPortCommandArgs>>() {
        }.getType();

        TemplateRequest<AddPortCommandArgs> generalRequest = new Gson().fromJson(message, type);
        AddPortCommandArgs commandArgs = generalRequest.getCommandArgs();

        Sdic sdic = ServiceLayerDB.get(commandArgs.getUuid());
        if (sdic == null) {
            return this.createErrorResponse(request,
                "Sdic is not exist,uuid=" + commandArgs.getUuid());
        }

        // The sdic is checked first, so when both are missing only the sdic error is returned.
        Port port = ServiceLayerDB.getPort(commandArgs.getPortUuid());
        if (port == null) {
            return this.createErrorResponse(request,
                "Port is not exist,uuid=" + commandArgs.getPortUuid());
        }

        // No link between the sdic and the port is recorded anywhere.
        return createResponse(request);
    }

}
