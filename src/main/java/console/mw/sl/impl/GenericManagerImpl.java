/*
 * Reports whether the generic service answers, by calling its ping and checking that the code
 * CodeToolkit resolves from the response is ok. A failing call is logged at error level and
 * rethrown as SLRuntimeException, so an SLException never produces false.
 */
package console.mw.sl.impl;

import console.mw.sl.GenericManager;
import console.mw.sl.model.SLRuntimeException;
import console.mw.sl.service.CodeToolkit;
import console.mw.sl.service.GenericService;
import console.mw.sl.service.schema.Response;
import console.mw.sl.service.schema.SLException;

import org.apache.log4j.Logger;

class GenericManagerImpl implements GenericManager {

	public GenericManagerImpl(GenericService service) {
		super();
		this.service = service;
	}

	private static final long serialVersionUID = -8277148070448024316L;

	private static final Logger LOG = Logger
			.getLogger(GenericManagerImpl.class);

	private GenericService service;

	@Override
	public boolean ping() {
		try {
			Response response = this.service.ping();
			return CodeToolkit.getCode(response.getCode()).isOk();
		} catch (SLException e) {
			LOG.error("[ping]" + e.getMessage());
			throw new SLRuntimeException(e);
		}
	}

	@Override
	public boolean ping(long timeOut, long timeToLive) {
		try {
			Response response = this.service.ping(timeOut, timeToLive);
			return CodeToolkit.getCode(response.getCode()).isOk();
		} catch (SLException e) {
			LOG.error("[ping]" + e.getMessage());
			throw new SLRuntimeException(e);
		}
	}

}
