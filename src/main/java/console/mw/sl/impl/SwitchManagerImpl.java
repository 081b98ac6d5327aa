/*
 * Wraps a SwitchService so that callers get unchecked errors and Port objects that keep their own
 * link status up to date. Every method that takes a port, a request or a pop id checks it first
 * and throws IllegalArgumentException on null input. Every method turns an SLException from the
 * service into an SLRuntimeException. allocatePort builds a new Port from the id the service
 * returns and then asks for its link status. deallocatePort, enablePort, disablePort and
 * getPortLinkStatus change the status held by the Port passed in, but only when the service call
 * succeeds. The two ping methods turn the service's response code into a boolean.
 */
package console.mw.sl.impl;

import console.mw.sl.SwitchManager;
import console.mw.sl.model.SLRuntimeException;
import console.mw.sl.model.port.AllocatePortRequest;
import console.mw.sl.model.port.LinkState;
import console.mw.sl.model.port.LoaRequest;
import console.mw.sl.model.port.Port;
import console.mw.sl.model.port.PortConfiguraton;
import console.mw.sl.model.port.PortLinkStatus;
import console.mw.sl.model.port.PortStatus;
import console.mw.sl.service.CodeToolkit;
import console.mw.sl.service.SwitchService;
import console.mw.sl.service.schema.Response;
import console.mw.sl.service.schema.SLException;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * sl switch管理器接口的实现提供对sl switch的应用功能<br> 用于维护port对象的状态信息进行管理<br>
 * 在allocatePort,deallocatePort,enablePort,disablePort方法执行后<br>
 * 会更新port对象里的portLinkStatus
 */
class SwitchManagerImpl implements SwitchManager{

	private static final long serialVersionUID = 4720236307946649385L;


	/**
	 * Set once by the constructor and used by every call; each operation sends the service only
	 * the port id, never the Port object.
	 */
	private SwitchService service;

	private Logger log = Logger.getLogger(SwitchManagerImpl.class);

	public SwitchManagerImpl(SwitchService service){
		this.service = service;
	}

	/**
	 * 申请端口
	 */
	@Override
	public Port allocatePort(AllocatePortRequest request){
		// Only popId and speed are required; customerId and isNsp go to the service as they are,
		// even when null.
		if (request==null||request.getPopId()==null||request.getSpeed()==null){
			throw new IllegalArgumentException();
		}
		// The guard skips building the log string, and so calling the request's toString, when
		// info logging is off.
		if (log.isInfoEnabled()) {
			log.info("[allocatePort][Start]"+request);
		}
		try {
			// The service creates the port and returns only its id; the Port below is built
			// locally from that id plus the request's pop and speed.
			String portId =  service.allocatePort(request.getCustomerId(),request.getPopId(), request.getSpeed(), request.getIsNsp());
			Port port = new Port();
	        port.setId(portId);
	        port.setPopId(request.getPopId());
	        port.setSpeed(request.getSpeed());
	        // The status lookup has its own try block, so a failure here still returns the
	        // allocated port. Such a port just has no status set by this call. Without this block,
	        // a port already created by the service would be reported as an SLRuntimeException.
	        try {
				PortLinkStatus status =service.getPortLinkStatus(portId);
				port.setStatus(status);
			} catch (SLException e) {
				e.printStackTrace();
			}
	        if (log.isInfoEnabled()) {
				log.info("[allocatePort][Done]"+port);
			}
	        return port;

		} catch (SLException e) {
			log.error("[allocatePort]"+e);
			throw new SLRuntimeException(e);
		}
	}

	/**
	 * 销毁端口
	 */
	@Override
	public boolean deallocatePort(Port port){
		if (port==null||port.getId()==null){
			throw new IllegalArgumentException();
		}
		if (log.isInfoEnabled()) {
			log.info("[deallocatePort][Start]"+port);
		}
		try {
			boolean r =service.deallocatePort(port.getId());
			// Example: when the service returns true, the held status becomes link state
			// NOTPRESENT and port status UNKNOWN. When it returns false, or the Port has no status
			// object, nothing changes.
			if (r&&port.getStatus()!=null){
				port.getStatus().setLink_state(LinkState.NOTPRESENT);
				port.getStatus().setPort_status(PortStatus.UNKNOWN);
			}
			if (log.isInfoEnabled()) {
				log.info("[deallocatePort][Done]"+r);
			}
			return r;
		} catch (SLException e) {
			log.error("[deallocatePort]"+e);
			throw new SLRuntimeException(e);
		}
	}

	/**
	 * 使能端口
	 */
	@Override
	public boolean enablePort(Port port){
		if (port==null||port.getId()==null){
			throw new IllegalArgumentException();
		}
		if (log.isInfoEnabled()) {
			log.info("[enablePort][Start]"+port);
		}
		try {
			boolean r = service.enablePort(port.getId());
			// Only the port status is set to ENABLED; the link state is left as it was.
			if (r&&port.getStatus()!=null){
				port.getStatus().setPort_status(PortStatus.ENABLED);
			}
			if (log.isInfoEnabled()) {
				log.info("[enablePort][Done]"+r);
			}
			return r;
		} catch (SLException e) {
			log.error("[enablePort]"+e);
			throw new SLRuntimeException(e);
		}
	}

	/**
	 * 关闭端口
	 */
	@Override
	public boolean disablePort(Port port){
		if (port==null||port.getId()==null){
			throw new IllegalArgumentException();
		}
		if (log.isInfoEnabled()) {
			log.info("[disablePort][Start]"+port);
		}
		try {
			boolean r =  service.disablePort(port.getId());
			if (r&&port.getStatus()!=null){
				// Mirrors enablePort: only port status changes, to DISABLED, and only on success
				// with a non-null status.
				port.getStatus().setPort_status(PortStatus.DISABLED);
			}
			if (log.isInfoEnabled()) {
				log.info("[disablePort][Done]"+r);
			}
			return r;
		} catch (SLException e) {
			log.error("[disablePort]"+e);
			throw new SLRuntimeException(e);
		}
	}

	/**
	 * 获取端口的链路状态
	 */
	@Override
	public PortLinkStatus getPortLinkStatus(Port port){
		if (port==null||port.getId()==null){
			throw new IllegalArgumentException();
		}
		if (log.isInfoEnabled()) {
			log.info("[getPortLinkStatus][Start]"+port);
		}
		try {
			PortLinkStatus r = service.getPortLinkStatus(port.getId());
			// A null result leaves the Port's earlier status in place, but the method still
			// returns null.
			if (r!=null){
				port.setStatus(r);
			}
			if (log.isInfoEnabled()) {
				log.info("[getPortLinkStatus][Done]"+r);
			}
			return r;
		} catch (SLException e) {
			throw new SLRuntimeException(e);
		}
	}

	/**
	 * 请求LOA
	 */
	@Override
	public boolean requestLoa(LoaRequest request){
		if (request==null){
			throw new IllegalArgumentException("request is required");
		}
		// Unlike the other methods, the two checks give separate messages, so the caller can tell
		// a missing request from a missing port id.
		if (request.getPortId()==null){
			throw new IllegalArgumentException("request.portId is required");
		}
		if (log.isInfoEnabled()) {
			log.info("[requestLoa][Start]"+request);
		}
		try {
			// The destination and customer are passed without checks; only the port id is
			// required.
			boolean r= service.requestLoa(request.getPortId(), request.getTo(), request.getCustomer());
			if (log.isInfoEnabled()) {
				log.info("[requestLoa][Done]"+r);
			}
			return r;
		} catch (SLException e) {
			throw new SLRuntimeException(e);
		}
	}

	/**
	 * 设置端口的配置
	 */
	@Override
	public boolean configurePort(Port port,PortConfiguraton configuraton){
		if (port==null||port.getId()==null){
			throw new IllegalArgumentException();
		}
		if (log.isInfoEnabled()) {
			log.info("[configurePort][Start]"+port);
		}
		try {
			// The configuration goes to the service unchanged, and the Port's held status is not
			// updated.
			boolean r = service.configurePort(port.getId(), configuraton);
			if (log.isInfoEnabled()) {
				log.info("[configurePort][Done]"+r);
			}
			return r;
		} catch (SLException e) {
			throw new SLRuntimeException(e);
		}
	}

	/**
	 * 获取某个pop下所有的可申请的端口速率
	 */
	@Override
	public List<Integer> getAvailableSpeeds(String popId) {
		// Blank ids such as "  " are rejected too, because trim leaves them empty.
		if (popId==null||popId.trim().isEmpty()){
			throw new IllegalArgumentException();
		}
		try {
			return service.getAvailableSpeeds(popId);
		} catch (SLException e) {
			throw new SLRuntimeException(e);
		}
	}

	/**
	 * ping
	 */
	@Override
	public boolean ping() {
		try {
			Response response = service.ping();
			// The raw response code is mapped through CodeToolkit, and that code's isOk decides
			// the result.
			return CodeToolkit.getCode(response.getCode()).isOk();
		} catch (SLException e) {
			throw new SLRuntimeException(e);
		}
	}

	/**
	 * ping with time out and time to live
	 */
	@Override
	public boolean ping(long timeOut, long timeToLive) {
		try {
			Response response = service.ping(timeOut, timeToLive);
			return CodeToolkit.getCode(response.getCode()).isOk();
		} catch (SLException e) {
			throw new SLRuntimeException(e);
		}
	}
}
