/*
 * Holds the manager objects that make up a service layer and hands them out through the
 * ServiceLayer getters. Managers are injected through setters after construction. Each getter
 * throws UnsupportedOperationException when its manager was never set, so a missing manager
 * surfaces at the point of use instead of as a null.
 */
package console.mw.sl.impl;

import console.mw.sl.AwsManager;
import console.mw.sl.ConnectionManager;
import console.mw.sl.GenericManager;
import console.mw.sl.MeteringManager;
import console.mw.sl.PartnerManager;
import console.mw.sl.PopManager;
import console.mw.sl.SdiManager;
import console.mw.sl.ServiceLayer;
import console.mw.sl.SwitchManager;
import console.mw.sl.VlanManager;

/**
 * Package-private, so outside code gets one only from classes in this package such as
 * ServiceLayerPlatformImpl; it is created with every manager null.
 */
class ServiceLayerImpl implements ServiceLayer{
	/**
	 * Each manager field stays null until its setter is called, and because none is final a setter
	 * may replace a manager later.
	 */
	private PopManager popManager;
	private SwitchManager switchManager;
	private VlanManager vlanManager;
	private ConnectionManager connectionManager;
	private GenericManager genericManager;
	private SdiManager sdiManager;
	private AwsManager awsManager;
	private PartnerManager partnerManager;
	private MeteringManager meteringManager;

	
	@Override
	public ConnectionManager getConnectionManager() {
		// The same null check guards every getter: an unset manager is reported as an unsupported
		// operation rather than returned as null.
		if(connectionManager==null){
			throw new UnsupportedOperationException();
		}
		return connectionManager;
	}
	/**
	 * Setters accept null, which makes the matching getter throw again.
	 */
	public void setConnectionManager(ConnectionManager connectionManager) {
		this.connectionManager = connectionManager;
	}
	@Override
	public VlanManager getVlanManager() {
		if(vlanManager==null){
			throw new UnsupportedOperationException();
		}
		return vlanManager;
	}
	public void setVlanManager(VlanManager vlanManager) {
		this.vlanManager = vlanManager;
	}
	
	public void setPopManager(PopManager popManager) {
		this.popManager = popManager;
	}

	public void setSwitchManager(SwitchManager switchManager) {
		this.switchManager = switchManager;
	}

	public void setGenericManager(GenericManager genericManager) {
		this.genericManager = genericManager;
	}
	public void setSdiManager(SdiManager sdiManager) {
		this.sdiManager = sdiManager;
	}

	@Override
	public PopManager getPopManager() {
		if(popManager==null){
			throw new UnsupportedOperationException();
		}
		return popManager;
	}

	@Override
	public SwitchManager getSwitchManager() {
		if(switchManager==null){
			throw new UnsupportedOperationException();
		}
		return switchManager;
	}
	@Override
	public GenericManager getGenericManager() {
		if(genericManager==null){
			throw new UnsupportedOperationException();
		}
		return genericManager;
	}

	@Override
	public SdiManager getSdiManager() {
		if (sdiManager == null) {
			throw new UnsupportedOperationException();
		}
		return sdiManager;
	}
	@Override
	public AwsManager getAwsManager() {
		if(awsManager==null) {
			throw new UnsupportedOperationException();
		}
		return awsManager;
	}
	public void setAwsManager(AwsManager awsManager) {
		this.awsManager = awsManager;
	}
	@Override
	public MeteringManager getMeteringManager() {
		if (meteringManager == null) {
			throw new UnsupportedOperationException();
		}
		return meteringManager;
	}
	public void setMeteringManager(MeteringManager meteringManager) {
		this.meteringManager = meteringManager;
	}
	@Override
	public PartnerManager getPartnerManager() {
		if (partnerManager == null) {
			throw new UnsupportedOperationException();
		}
		return partnerManager;
	}
	public void setPartnerManager(PartnerManager partnerManager) {
		this.partnerManager = partnerManager;
	}
	
	
}
