/*
 * Builds and owns the service layer that talks to the back end over ActiveMQ. One constructor
 * creates and starts its own broker client from a server address and credentials and marks it for
 * shutdown on dispose. The other constructor uses a caller-supplied ActiveMQ and leaves its
 * lifecycle to the caller. get() lazily creates one MessageReceiver and one ServiceLayerImpl and
 * caches both, while get(Monitor) builds a fresh layer on every call over the same receiver. Each
 * manager wraps a service from a ServiceProvider bound to a request and response destination pair
 * from the setting, sharing the broker, receiver, error destination, timeout and message TTL.
 */
package console.mw.sl.impl;

import console.mw.monitor.Monitor;
import console.mw.sl.ActiveMQ;
import console.mw.sl.AwsManager;
import console.mw.sl.ConnectionManager;
import console.mw.sl.Credentials;
import console.mw.sl.GenericManager;
import console.mw.sl.MeteringManager;
import console.mw.sl.PartnerManager;
import console.mw.sl.PopManager;
import console.mw.sl.SdiManager;
import console.mw.sl.ServiceLayer;
import console.mw.sl.ServiceLayerPlatform;
import console.mw.sl.ServiceLayerSetting;
import console.mw.sl.SwitchManager;
import console.mw.sl.VlanManager;
import console.mw.sl.activemq.ActiveMQImpl;
import console.mw.sl.activemq.MessageReceiver;
import console.mw.sl.service.ConnectionService;
import console.mw.sl.service.impl.ServiceProvider;

import org.apache.log4j.Logger;

public class ServiceLayerPlatformImpl extends ServiceLayerPlatform{
	private Logger log=Logger.getLogger(ServiceLayerPlatformImpl.class);
	private ActiveMQ activeMq;
	/**
	 * Created by the first call to get or get(Monitor) and shared by every ServiceProvider built
	 * afterwards; dispose releases it and resets it to null.
	 */
	private MessageReceiver receiver;
	/**
	 * Cached result of get(); get(Monitor) never writes it.
	 */
	private ServiceLayerImpl serviceLayer;
	private ServiceLayerSetting setting;
	/**
	 * True only when the first constructor created the broker client itself; dispose stops the
	 * broker only in that case.
	 */
	private boolean disposeActiveMq=false;
	public ServiceLayerPlatformImpl(String server,Credentials credentails,ServiceLayerSetting setting) {
		if(log.isDebugEnabled()){
			log.debug("[ServiceLayerPlatformImpl]activemq="+server+","+setting);
		}
		this.setting=setting;
		ActiveMQImpl mq=new ActiveMQImpl(server, credentails);
		// The client is started here, so it is already running when get() builds providers on it.
		mq.start();
		this.activeMq=mq;
		disposeActiveMq=true;
		if(log.isDebugEnabled()){
			log.debug("[ServiceLayerPlatformImpl]connect to activemq success");
		}
	}
	public ServiceLayerPlatformImpl(ActiveMQ activeMq,ServiceLayerSetting setting) {
		
		if(log.isDebugEnabled()){
			log.info("[ServiceLayerPlatformImpl]activeMq="+activeMq+","+setting);
		}
		this.setting=setting;
		// The supplied broker is used as is: it is not started here and disposeActiveMq stays
		// false, so dispose will not stop it.
		this.activeMq=activeMq;
		if(log.isDebugEnabled()){
			log.debug("[ServiceLayerPlatformImpl]connect to activemq success");
		}
	}
	@Override
	public ServiceLayer get() {
		// The receiver is created once and reused by all providers of every layer built later.
		if(receiver==null){
			receiver=new MessageReceiver(activeMq);
		}
		// The layer is built only on the first call; later calls return the same instance until
		// dispose clears it.
		if(serviceLayer==null){
			//pop service
			ServiceProvider popProvider=new ServiceProvider(
					activeMq,
					receiver,
					setting.getPopReq(),
					setting.getPopRes(),
					setting.getErrRes(),
					setting.getApiTimeout(),
					setting.getMsgTTL());
			PopManager popManager=new PopManagerImpl(popProvider.newPopService());
			
			//network service
			ServiceProvider networkProvider=new ServiceProvider(
					activeMq,
					receiver,
					setting.getNetworkReq(),
					setting.getNetworkRes(),
					setting.getErrRes(),
					setting.getApiTimeout(),
					setting.getMsgTTL());
			// The network provider is shared by the switch, vlan, connection and generic managers,
			// so all four use one request and response destination pair.
			SwitchManager switchManager=new SwitchManagerImpl(
					networkProvider.newSwitchService());
			VlanManager vlanManager=new VlanManagerImpl(
					networkProvider.newVlanService());
			// The connection service is chosen using the version from the setting.
			ConnectionService connectionService=networkProvider.newConnectionService(setting.getVersion());
			ConnectionManager connectionManager=new ConnectionManagerImpl(connectionService);
			
			GenericManager genericManager=new GenericManagerImpl(networkProvider.newGenericService());
			//sdic
			ServiceProvider sdiProvider=new ServiceProvider(activeMq, receiver,setting.getSdicReq(),setting.getSdicRes(),setting.getErrRes(),setting.getApiTimeout(),setting.getMsgTTL());
			SdiManager sdiManager=new SdiManagerImpl(sdiProvider.newSdiService());
			
			//partner service
			ServiceProvider partnerProvider = new ServiceProvider(activeMq, receiver,setting.getPartnerReq(),setting.getPartnerRes(),setting.getErrRes(),setting.getApiTimeout(),setting.getMsgTTL());
			PartnerManager partnerManager = new PartnerManagerImpl(partnerProvider.newPartnerService());
			
			//aws service
			ServiceProvider awsProvider = new ServiceProvider(activeMq, receiver,setting.getAwsReq(),setting.getAwsRes(),setting.getErrRes(),setting.getApiTimeout(),setting.getMsgTTL());
			AwsManager awsManager = new AwsManagerImpl(awsProvider.newPartnerService());
			//metering service
			ServiceProvider meteringProvider = new ServiceProvider(activeMq, receiver,setting.getMeterReq(),setting.getMeterRes(),setting.getErrRes(),setting.getApiTimeout(),setting.getMsgTTL());
			// The metering service also takes a stream port and stream connection from the
			// setting, on top of the common provider arguments.
			MeteringManager meteringManager = new MeteringManagerImpl(meteringProvider.newMeteringService(setting.getMeterStreamPort(),setting.getMeterStreamConnection()));
			
			// All nine managers are set on the new layer, so none of its getters throws
			// UnsupportedOperationException.
			this.serviceLayer=new ServiceLayerImpl();
			serviceLayer.setPopManager(popManager);
			serviceLayer.setSwitchManager(switchManager);
			serviceLayer.setVlanManager(vlanManager);
			
			serviceLayer.setConnectionManager(connectionManager);
			serviceLayer.setGenericManager(genericManager);
			
			serviceLayer.setSdiManager(sdiManager);
			serviceLayer.setAwsManager(awsManager);
			serviceLayer.setPartnerManager(partnerManager);
			serviceLayer.setMeteringManager(meteringManager);
			
		}
		return serviceLayer;
	}
	@Override
	public ServiceLayer get(Monitor monitor) {
		// Shares the receiver with get(), creating it only if neither method has created one yet.
		if(receiver==null){
			receiver=new MessageReceiver(activeMq);
		}
			//network service
			ServiceProvider networkProvider=new ServiceProvider(
					activeMq,
					receiver,
					setting.getNetworkReq(),
					setting.getNetworkRes(),
					setting.getErrRes(),
					setting.getApiTimeout(),
					setting.getMsgTTL(),monitor);
			SwitchManager switchManager=new SwitchManagerImpl(
					networkProvider.newSwitchService());
			// The pop, network and sdic providers here receive the monitor as an extra argument;
			// the partner, aws and metering providers are built the same way as in get().
			PopManager popManager=new PopManagerImpl(new ServiceProvider(activeMq, receiver,setting.getPopReq(),setting.getPopRes(),setting.getErrRes(),setting.getApiTimeout(),setting.getMsgTTL(),monitor).newPopService());
			
			VlanManager vlanManager=new VlanManagerImpl(
					networkProvider.newVlanService());
			ConnectionService connectionService=networkProvider.newConnectionService(setting.getVersion());
			ConnectionManager connectionManager=new ConnectionManagerImpl(connectionService);
			
			GenericManager genericManager=new GenericManagerImpl(networkProvider.newGenericService());
			//sdic
			ServiceProvider sdiProvider=new ServiceProvider(activeMq, receiver,setting.getSdicReq(),setting.getSdicRes(),setting.getErrRes(),setting.getApiTimeout(),setting.getMsgTTL(),monitor);
			SdiManager sdiManager=new SdiManagerImpl(sdiProvider.newSdiService());
			
			//partner service
			ServiceProvider partnerProvider = new ServiceProvider(activeMq, receiver,setting.getPartnerReq(),setting.getPartnerRes(),setting.getErrRes(),setting.getApiTimeout(),setting.getMsgTTL());
			PartnerManager partnerManager = new PartnerManagerImpl(partnerProvider.newPartnerService());
			
			//aws service
			ServiceProvider awsProvider = new ServiceProvider(activeMq, receiver,setting.getAwsReq(),setting.getAwsRes(),setting.getErrRes(),setting.getApiTimeout(),setting.getMsgTTL());
			AwsManager awsManager = new AwsManagerImpl(awsProvider.newPartnerService());
			//metering service
			ServiceProvider meteringProvider = new ServiceProvider(activeMq, receiver,setting.getMeterReq(),setting.getMeterRes(),setting.getErrRes(),setting.getApiTimeout(),setting.getMsgTTL());
			MeteringManager meteringManager = new MeteringManagerImpl(meteringProvider.newMeteringService(setting.getMeterStreamPort(),setting.getMeterStreamConnection()));
			
			// This local variable shadows the cached field, so each call returns a new layer and
			// leaves the one cached by get() untouched.
			ServiceLayerImpl serviceLayer=new ServiceLayerImpl();
			serviceLayer.setPopManager(popManager);
			serviceLayer.setSwitchManager(switchManager);
			serviceLayer.setVlanManager(vlanManager);
			
			serviceLayer.setConnectionManager(connectionManager);
			serviceLayer.setGenericManager(genericManager);
			
			serviceLayer.setSdiManager(sdiManager);
			serviceLayer.setAwsManager(awsManager);
			serviceLayer.setPartnerManager(partnerManager);
			serviceLayer.setMeteringManager(meteringManager);
			
		return serviceLayer;
	}
	@Override
	public void dispose() {
		// Releases the receiver first and clears it, so a later get() would create a new one.
		if(receiver!=null){
			receiver.dispose();
			receiver=null;
		}
		// The cast holds because disposeActiveMq is set only by the constructor that created an
		// ActiveMQImpl; a caller-supplied broker is left running.
		if(disposeActiveMq){
			((ActiveMQImpl)activeMq).stop();
			activeMq=null;
		}
		// Clearing the cached layer makes the next get() build a new one instead of returning
		// managers bound to the released receiver.
		serviceLayer=null;
	}
	

}
