/*
 * Turns partner-service calls into request messages and converts the replies into model objects.
 * Every method follows the same path: it builds a request with a fresh random UUID id, a Command
 * and command-specific args. It hands that request to the inherited sendMessage along with a Gson
 * type for the expected TemplateResponse payload. If CodeToolkit reports an ok code, it maps the
 * payload; otherwise it throws an SLException carrying the whole response. The port and connection
 * methods accept only Partner.AWS and reject any other partner with BAD_REQUEST before a message
 * is built or sent.
 */
package console.mw.sl.service.impl;

import com.google.gson.reflect.TypeToken;

import console.mw.monitor.Monitor;
import console.mw.sl.ActiveMQ;
import console.mw.sl.activemq.MessageReceiver;
import console.mw.sl.model.connection.Connection;
import console.mw.sl.model.connection.ConnectionEnd;
import console.mw.sl.model.connection.ConnectionStatus;
import console.mw.sl.model.connection.PartnerConnection;
import console.mw.sl.model.partner.AllocateAwsConnectionRequest;
import console.mw.sl.model.partner.AllocatePartnerConnectionRequest;
import console.mw.sl.model.partner.DeleteAwsConnectionRequest;
import console.mw.sl.model.partner.DeletePartnerConnectionRequest;
import console.mw.sl.model.partner.Partner;
import console.mw.sl.model.partner.PartnerPort;
import console.mw.sl.model.partner.ReadAwsConnectionRequest;
import console.mw.sl.model.partner.ReadPartnerConnectionRequest;
import console.mw.sl.model.partner.Region;
import console.mw.sl.service.CodeToolkit;
import console.mw.sl.service.PartnerService;
import console.mw.sl.service.partner.schema.AwsConnection;
import console.mw.sl.service.partner.schema.AwsConnectionPayload;
import console.mw.sl.service.partner.schema.CreateAwsConnectionCommandArgs;
import console.mw.sl.service.partner.schema.CreateServiceCommandArgs;
import console.mw.sl.service.partner.schema.CreateServicePayload;
import console.mw.sl.service.partner.schema.DeleteAwsConnectionCommandArgs;
import console.mw.sl.service.partner.schema.GetServicesCommandArgs;
import console.mw.sl.service.partner.schema.GetServicesPayload;
import console.mw.sl.service.partner.schema.ListAwsInterconnectPayload;
import console.mw.sl.service.partner.schema.ListAwsInterconnectsCommandArgs;
import console.mw.sl.service.partner.schema.ReadAwsConnectionCommandArgs;
import console.mw.sl.service.partner.schema.ServiceEnum;
import console.mw.sl.service.schema.Code;
import console.mw.sl.service.schema.Command;
import console.mw.sl.service.schema.Rate;
import console.mw.sl.service.schema.RateUnit;
import console.mw.sl.service.schema.Request;
import console.mw.sl.service.schema.SLException;
import console.mw.sl.service.schema.TemplateRequest;
import console.mw.sl.service.schema.TemplateResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PartnerServiceImpl extends MessageService implements PartnerService {

    /**
     * Passes every argument unchanged to the MessageService constructor; the next constructor does
     * the same and also supplies a Monitor.
     */
    public PartnerServiceImpl(ActiveMQ activeMq, MessageReceiver receiver, String req, String res, String err, long timeout, long timeToLive) {
        super(activeMq, receiver, req, res, err, timeout, timeToLive);
    }

    public PartnerServiceImpl(ActiveMQ activeMq, MessageReceiver receiver, String req, String res, String err, long timeout, long timeToLive, Monitor monitor) {
        super(activeMq, receiver, req, res, err, timeout, timeToLive, monitor);
    }

    /**
     * Requests a new partner service connection on a port and region, with the partner converted
     * through ServiceEnum.parse. kbps is optional: when it is null, no Rate is attached, so the
     * request carries no rate at all. On success, the customer VLAN tag becomes the from end and
     * the service VLAN tag the to end. The status is always ENABLED, and the interconnection id
     * from the payload is carried over.
     */
    @Override
	public PartnerConnection create(String portId, Partner partner, String regionId, String customerId, Long kbps) throws SLException {
		
    	Request request = new Request();
		request.setId(UUID.randomUUID().toString());
		request.setCommand(Command.PARTNER_SERVICE_CREATE);
		CreateServiceCommandArgs commandArgs = new CreateServiceCommandArgs();
		commandArgs.setPortUuid(portId);
		commandArgs.setRegionUuid(regionId);
		commandArgs.setService(ServiceEnum.parse(partner));
		commandArgs.setCustomerId(customerId);
		if (kbps != null){
			Rate rate = new Rate();
			rate.setUnit(RateUnit.kbps);
			// The value is sent exactly as given, with the unit fixed to kbps; for example, kbps
			// 10000 gives a Rate of value 10000 and unit kbps.
			rate.setValue(kbps);
			commandArgs.setRate(rate);
		}
		request.setCommandArgs(commandArgs);
		
		Type type = new TypeToken<TemplateResponse<CreateServicePayload>>(){}.getType();
		// The declared response only holds because sendMessage is given the type built on the line
		// above. Both must name the same payload class.
		TemplateResponse<CreateServicePayload> response = sendMessage(request, type);
		// getCode maps the raw response code to a Code, and any code that is not ok ends in an
		// SLException built from the full response rather than from the code alone.
		Code code = CodeToolkit.getCode(response.getCode());
		if (code.isOk()){
			CreateServicePayload payload = response.getPayload();
			ConnectionEnd from = new ConnectionEnd();
			from.setTag(payload.getCustomerVlan().vlan_tag);
			ConnectionEnd to = new ConnectionEnd();
			to.setTag(payload.getServiceVlan().vlan_tag);
			return new PartnerConnection(payload.getConnectionUuid(), from, to, ConnectionStatus.ENABLED,payload.getInterConnectionId());
		}else{
			throw new SLException(response);
		}
	}

    
    /**
     * Lists the regions offered for a partner by copying each schema Region in the payload into a
     * model Region with its uuid, name and full name, keeping the order of the reply.
     */
    @Override
	public List<Region> get(Partner partner) throws SLException {
		Request request = new Request();
		request.setId(UUID.randomUUID().toString());
		request.setCommand(Command.PARTNER_SERVICE_GET);
		GetServicesCommandArgs commandArgs = new GetServicesCommandArgs();
		commandArgs.setService(ServiceEnum.parse(partner));
		request.setCommandArgs(commandArgs);
		
		Type type = new TypeToken<TemplateResponse<GetServicesPayload>>(){}.getType();
		TemplateResponse<GetServicesPayload> response = sendMessage(request, type);
		Code code = CodeToolkit.getCode(response.getCode());
		if (code.isOk()){
			GetServicesPayload payload = response.getPayload();
			List<Region> regions = new ArrayList<Region>();
			// The schema Region is written fully qualified because the simple name Region already
			// refers to the imported model class that this method returns.
			for (console.mw.sl.service.partner.schema.Region reg :payload.getRegions()){
				regions.add(new Region(reg.getUuid(), reg.getName(), reg.getFullName()));
			}
			return regions;
		}else{
			throw new SLException(response);
		}
	}

	/**
	 * Lists the AWS interconnects of a region as partner ports. Each AwsConnection becomes a
	 * PartnerPort with its id, name and speed, and the port status is derived from the connection
	 * status through getPortStatus.
	 */
	@Override
	public List<PartnerPort> getPorts(String region, Partner partner) throws SLException {

		if(partner != Partner.AWS){
			throw new SLException(Code.BAD_REQUEST);
		}

		TemplateRequest<ListAwsInterconnectsCommandArgs> request = new TemplateRequest<ListAwsInterconnectsCommandArgs>();
		request.setId(UUID.randomUUID().toString());
		request.setCommand(Command.AWS_INTERCONNECT_LIST);
		ListAwsInterconnectsCommandArgs commandArgs = new ListAwsInterconnectsCommandArgs();
		commandArgs.setRegion(region);
		request.setCommandArgs(commandArgs);

		Type type = new TypeToken<TemplateResponse<ListAwsInterconnectPayload>>(){}.getType();
		TemplateResponse<ListAwsInterconnectPayload> response = sendMessage(request, type);
		Code code = CodeToolkit.getCode(response.getCode());
		if (code.isOk()){
			ListAwsInterconnectPayload payload = response.getPayload();

			List<PartnerPort> ports = new ArrayList<PartnerPort>();
			for (AwsConnection connection : payload.getConnections()) {
				ports.add(new PartnerPort(
						connection.getId(),
						connection.getName(),
						connection.getSpeed(),
						connection.getStatus().getPortStatus()
						));
			}
			return ports;
		}else{
			throw new SLException(response);
		}
	}

	/**
	 * Creates an AWS connection on a partner port. The caller must pass an
	 * AllocateAwsConnectionRequest: once the partner check has passed, the cast throws
	 * ClassCastException for any other AllocatePartnerConnectionRequest type. Port id, name, speed
	 * and vlan come from the general request, while account and region come from the AWS fields.
	 */
	@Override
	public Connection createPartnerConnection(AllocatePartnerConnectionRequest request, Partner partner) throws SLException {
		if(partner != Partner.AWS){
			throw new SLException(Code.BAD_REQUEST);
		}

		AllocateAwsConnectionRequest awsRequest = (AllocateAwsConnectionRequest)request;

		TemplateRequest<CreateAwsConnectionCommandArgs> templateRequest = new TemplateRequest<CreateAwsConnectionCommandArgs>();
		templateRequest.setId(UUID.randomUUID().toString());
		templateRequest.setCommand(Command.AWS_CONNECTION_CREATE);

		// Speed is sent as text made of its intValue and a fixed Mbps suffix; for example, a speed
		// of 50 is sent as "50Mbps".
		CreateAwsConnectionCommandArgs commandArgs = new CreateAwsConnectionCommandArgs(
				request.getPartnerPortId(), request.getName(), request.getSpeed().intValue() + "Mbps", request.getVlan(),
				awsRequest.getAccount(), awsRequest.getRegion());
		templateRequest.setCommandArgs(commandArgs);

		Type type = new TypeToken<TemplateResponse<AwsConnectionPayload>>(){}.getType();
		TemplateResponse<AwsConnectionPayload> response = sendMessage(templateRequest, type);
		Code code = CodeToolkit.getCode(response.getCode());
		if (code.isOk()){
			AwsConnection connection = response.getPayload().getConnection();
			// The returned Connection has both ends null; only the id and the status mapped
			// through getConnectionStatus are filled in.
			return new Connection(connection.getId(), null, null, connection.getStatus().getConnectionStatus());
		}else{
			throw new SLException(response);
		}
	}

	/**
	 * Deletes an AWS connection identified by the connection id and region read from a
	 * DeleteAwsConnectionRequest, so the cast fails for any other request type. The reply uses the
	 * same AwsConnectionPayload as create and read and is mapped the same way: id and mapped
	 * status only, ends null.
	 */
	@Override
	public Connection deletePartnerConnection(DeletePartnerConnectionRequest request, Partner partner) throws SLException {
		if(partner != Partner.AWS){
			throw new SLException(Code.BAD_REQUEST);
		}

		DeleteAwsConnectionRequest awsRequest = (DeleteAwsConnectionRequest)request;

		DeleteAwsConnectionCommandArgs commandArgs = new DeleteAwsConnectionCommandArgs();
		commandArgs.setConnectionId(awsRequest.getConnectionId());
		commandArgs.setRegion(awsRequest.getRegion());

		TemplateRequest<DeleteAwsConnectionCommandArgs> templateRequest = new TemplateRequest<DeleteAwsConnectionCommandArgs>();
		templateRequest.setId(UUID.randomUUID().toString());
		templateRequest.setCommand(Command.AWS_CONNECTION_DELETE);
		templateRequest.setCommandArgs(commandArgs);

		Type type = new TypeToken<TemplateResponse<AwsConnectionPayload>>(){}.getType();
		TemplateResponse<AwsConnectionPayload> response = sendMessage(templateRequest, type);
		Code code = CodeToolkit.getCode(response.getCode());
		if (code.isOk()){
			AwsConnection connection = response.getPayload().getConnection();
			return new Connection(connection.getId(), null, null, connection.getStatus().getConnectionStatus());
		}else{
			throw new SLException(response);
		}
	}

	/**
	 * Reads one AWS connection; unlike delete, the args also carry the interconnect id. The
	 * request must be a ReadAwsConnectionRequest or the cast fails, and the result holds only the
	 * id and mapped status.
	 */
	@Override
	public Connection readPartnerConnection(ReadPartnerConnectionRequest request, Partner partner) throws SLException {
		if(partner != Partner.AWS){
			throw new SLException(Code.BAD_REQUEST);
		}

		ReadAwsConnectionRequest awsRequest = (ReadAwsConnectionRequest)request;

		ReadAwsConnectionCommandArgs commandArgs = new ReadAwsConnectionCommandArgs();
		commandArgs.setConnectionId(awsRequest.getConnectionId());
		commandArgs.setRegion(awsRequest.getRegion());
		commandArgs.setInterconnectId(awsRequest.getInterconnectId());

		TemplateRequest<ReadAwsConnectionCommandArgs> templateRequest = new TemplateRequest<ReadAwsConnectionCommandArgs>();
		templateRequest.setId(UUID.randomUUID().toString());
		templateRequest.setCommand(Command.AWS_CONNECTION_READ);
		templateRequest.setCommandArgs(commandArgs);

		Type type = new TypeToken<TemplateResponse<AwsConnectionPayload>>(){}.getType();
		TemplateResponse<AwsConnectionPayload> response = sendMessage(templateRequest, type);
		Code code = CodeToolkit.getCode(response.getCode());
		if (code.isOk()){
			AwsConnection connection = response.getPayload().getConnection();
			return new Connection(connection.getId(), null, null, connection.getStatus().getConnectionStatus());
		}else{
			throw new SLException(response);
		}
	}
}
