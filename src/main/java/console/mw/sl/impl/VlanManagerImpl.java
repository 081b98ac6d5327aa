/*
 * Wraps a VlanService to list the VLAN tags free on a port. It checks the port and its id, logs,
 * and turns an SLException into an SLRuntimeException.
 */
package console.mw.sl.impl;

import console.mw.sl.VlanManager;
import console.mw.sl.model.SLRuntimeException;
import console.mw.sl.model.port.Port;
import console.mw.sl.service.VlanService;
import console.mw.sl.service.schema.SLException;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * vlan管理器接口的实现提供对物理端口的vlan管理
 */
class VlanManagerImpl implements VlanManager{

	private static final long serialVersionUID = 8834684294518196655L;

	private VlanService service;
	private Logger log = Logger.getLogger(VlanManagerImpl.class);

	public VlanManagerImpl(VlanService service) {
		this.service = service;
	}

	/**
	 * 获取可用的VLANs
	 */
	@Override
	public List<Integer> getAvaliableTags(Port port){
		if (port==null||port.getId()==null){
			throw new IllegalArgumentException();
		}
		if (log.isInfoEnabled()) {
			log.info("[getAvaliableTags][Start]"+port);
		}
		try {
			// The list from the service is returned as is; the log records only its size.
			List<Integer> r= service.getAvaliableTags(port.getId());
			if (log.isInfoEnabled()) {
				log.info("[getAvaliableTags][Done]"+r.size());
			}
			return r;
		} catch (SLException e) {
			log.error("[getAvaliableTags]"+e);
			throw new SLRuntimeException(e);
		}
	}

}
