/*
 * Holds one set of messaging settings and hands out service objects built from them. The
 * constructors store the ActiveMQ handle, the receiver, the req, res and err strings, timeout,
 * timeToLive and an optional Monitor. Each factory method then creates a new implementation with
 * those same values, so every service from one provider shares the connection and settings.
 * Nothing is cached, and each call returns a fresh instance.
 */
package console.mw.sl.service.impl;

import console.mw.monitor.Monitor;
import console.mw.sl.ActiveMQ;
import console.mw.sl.Version;
import console.mw.sl.activemq.MessageReceiver;
import console.mw.sl.service.ConnectionService;
import console.mw.sl.service.GenericService;
import console.mw.sl.service.MeteringService;
import console.mw.sl.service.PartnerService;
import console.mw.sl.service.PopService;
import console.mw.sl.service.SdiService;
import console.mw.sl.service.SwitchService;
import console.mw.sl.service.VlanService;

import org.apache.log4j.Logger;

public class ServiceProvider {
	protected ActiveMQ activeMq;

	private MessageReceiver receiver;

	protected String req;
	private String res;
	private String err;
	private long timeout;
	private long timeToLive;
	private Monitor monitor;

	private static final Logger LOG = Logger.getLogger(ServiceProvider.class);

	public ServiceProvider(ActiveMQ activeMq, MessageReceiver receiver,
	                       String req, String res, String err, long timeout,
	                       long timeToLive) {
		// Delegates with a null Monitor, and that null is then passed on to every service this
		// provider creates.
		this(activeMq, receiver, req, res, err, timeout, timeToLive, null);
	}

	public ServiceProvider(ActiveMQ activeMq, MessageReceiver receiver,
	                       String req, String res, String err, long timeout,
	                       long timeToLive, Monitor monitor) {

		this.activeMq = activeMq;
		this.receiver = receiver;

		this.req = req;
		this.res = res;
		this.err = err;
		this.timeToLive = timeToLive;
		this.timeout = timeout;
		this.monitor = monitor;
		// Logs the settings once at info level; activeMq, receiver and monitor are left out of the
		// line.
		LOG.info("req:" + req + ",res:" + res + ",err:" + err + ",timeout:"
		 + timeout + ",timeToLive:" + timeToLive);
		
	}

	public PopService newPopService() {
		return new PopServiceImpl(activeMq, receiver, req, res, err, timeout,
		                          timeToLive, monitor);
	}

	public SwitchService newSwitchService() {
		return new SwitchServiceImpl(activeMq, receiver, req, res, err,
		                             timeout, timeToLive, monitor);
	}

	public VlanService newVlanService() {
		return new VlanServiceImpl(activeMq, receiver, req, res, err, timeout,
		                           timeToLive, monitor);
	}

	/**
	 * Without a version this returns the V2 implementation, the same result as the default branch
	 * below.
	 */
	public ConnectionService newConnectionService() {
		return new V2ConnectionServiceImpl(activeMq, receiver, req, res, err,
		                                   timeout, timeToLive, monitor);
	}

	public ConnectionService newConnectionService(Version version) {
		// Only V1 selects the V1 implementation, and every other Version value falls through to
		// V2. A null version throws NullPointerException at the switch.
		switch (version) {
		case V1:
			return new V1ConnectionServiceImpl(activeMq, receiver, req, res,
			                                   err, timeout, timeToLive,
			                                   monitor);
		default:
			return new V2ConnectionServiceImpl(activeMq, receiver, req, res,
			                                   err, timeout, timeToLive,
			                                   monitor);
		}

	}

	public GenericService newGenericService() {
		return new GenericServiceImpl(activeMq, receiver, req, res, err,
		                              timeout, timeToLive, monitor);
	}

	public SdiService newSdiService() {
		return new SdiServiceImpl(activeMq, receiver, req, res, err, timeout,
		                          timeToLive, monitor);
	}

	public PartnerService newPartnerService() {
		return new PartnerServiceImpl(activeMq, receiver, req, res, err,
		                              timeout, timeToLive, monitor);
	}

	/**
	 * This is the only factory that takes extra inputs; the two stream names are passed to
	 * MeteringServiceImpl between err and timeout.
	 */
	public MeteringService newMeteringService(String portStream,
	                                          String connectionStream) {
		return new MeteringServiceImpl(activeMq, receiver, req, res, err,
		                               portStream, connectionStream, timeout,
		                               timeToLive, monitor);

	}

}
