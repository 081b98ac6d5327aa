/*
 * Returns the partner service regions for a get request. Only the AWS service is answered, and
 * every other service gets a generic error.
 */
package console.mw.sl.simulator.handler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import console.mw.sl.service.partner.schema.GetServicesCommandArgs;
import console.mw.sl.service.partner.schema.GetServicesPayload;
import console.mw.sl.service.schema.Command;
import console.mw.sl.service.schema.Request;
import console.mw.sl.service.schema.Response;
import console.mw.sl.service.schema.TemplateRequest;

import java.lang.reflect.Type;

public class PartnerServiceRead extends AbstractMessageHandler {

    @Override
    public boolean accept(Request request) {
        return Command.PARTNER_SERVICE_GET == request.getCommand();
    }

    @Override
    public Response handle(Request request, String message) {
        Type type = new TypeToken<TemplateRequest<GetServicesCommandArgs>>() {
        }.getType();
        TemplateRequest<GetServicesCommandArgs> serviceRequest = new Gson().fromJson(message, type);
        GetServicesCommandArgs commandArgs = serviceRequest.getCommandArgs();
        // Only the service field is read from the arguments.
        switch (commandArgs.getService()) {
            case AWS: {
                GetServicesPayload payload = new GetServicesPayload();
                // The regions come straight from ServiceLayerDB.getPartnerServices(), so every AWS
                // request gets the same list whatever else it contains.
                payload.setRegions(ServiceLayerDB.getPartnerServices());

                return createResponse(request, payload);
            }
            default:
                return createErrorResponse(request);
        }

    }
}
