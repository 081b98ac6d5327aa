/*
 * Simulates port release. The port named in the request must exist and have no connections. It is
 * then removed from ServiceLayerDB, and its entry in the pop's port configuration is reset to
 * RELEASED with customer and UUID cleared. That makes the entry eligible again for PortAllocate
 * and PortSpeed.
 */
package console.mw.sl.simulator.handler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import console.mw.sl.model.connection.Connection;
import console.mw.sl.model.port.Port;
import console.mw.sl.service.schema.Command;
import console.mw.sl.service.schema.Request;
import console.mw.sl.service.schema.Response;
import console.mw.sl.service.schema.SwitchCommandArgs;
import console.mw.sl.service.schema.TemplateRequest;

import java.lang.reflect.Type;
import java.util.List;

public class PortDeallocate extends AbstractMessageHandler {
	@Override
	public boolean accept(Request request) {
		return Command.PORT_DEALLOCATE == request.getCommand();
	}
	
	@Override
	public Response handle(Request request, String message) {
		Type type = new TypeToken<TemplateRequest<SwitchCommandArgs>>() {}.getType();
		TemplateRequest<SwitchCommandArgs> portRequest = new Gson().fromJson(message, type);
		
		SwitchCommandArgs commandArgs = portRequest.getCommandArgs();
		
		Port port = ServiceLayerDB.getPort(commandArgs.getPortUuid());
		if(port==null){
			return createErrorResponse(request,"Port is not exist");
		}
		
		List<Connection> connections = ServiceLayerDB.getConnections(port.getId());
		// Release is refused while any connection references the port, so callers must delete the
		// connections before sending this command.
		if(connections.size()!=0)
			return createErrorResponse(request,"Delete all connections first");
		
		ServiceLayerDB.removePort(port.getId());
		
		Configuration.PopConfiguraton popConfig = ServiceLayerDB.getPop(port.getPopId());
		if(popConfig!=null&&popConfig.getPorts()!=null){
			for(Configuration.PortConfiguraton portConfig : popConfig.getPorts()){
				// The entry is matched by the UUID PortAllocate gave it, ignoring case; entries
				// with no UUID are skipped and only the first match is reset.
				if(portConfig.getUuid()!=null&&portConfig.getUuid().equalsIgnoreCase(port.getId())){
					portConfig.setCustomerId(null);
					portConfig.setPortStatus(Configuration.PortStatus.RELEASED);
					portConfig.setUuid(null);
					break;
				}
			}
		}
		
		return createResponse(request);
	}

}
