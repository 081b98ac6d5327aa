/*
 * Gives read access to pops and metros through a PopService. Each lookup returns the service
 * result as is and rethrows SLException as SLRuntimeException. getPop needs both a metro id and a
 * pop id, while getPopIds takes only the metro id. The ping overloads report whether the response
 * code is ok and pass the timeout and time-to-live through unchanged.
 */
package console.mw.sl.impl;

import console.mw.sl.PopManager;
import console.mw.sl.model.SLRuntimeException;
import console.mw.sl.model.pop.Metro;
import console.mw.sl.model.pop.Pop;
import console.mw.sl.service.CodeToolkit;
import console.mw.sl.service.PopService;
import console.mw.sl.service.schema.Response;
import console.mw.sl.service.schema.SLException;

import java.util.List;

class PopManagerImpl implements PopManager {
	public PopManagerImpl(PopService service) {
		super();
		this.service = service;
	}

	private static final long serialVersionUID = 8034100288105085854L;
	private PopService service;

	@Override
	public List<Pop> getPops() {
		try {
			// Nothing is cached, so each call repeats the service call.
			return this.service.getPops();
		} catch (SLException ex) {
			throw new SLRuntimeException(ex);
		}
	}

	@Override
	public List<String> getPopIds(String metroId) {
		try {
			// metroId is passed through unchecked, and how null or unknown ids are handled is left
			// to the service.
			return this.service.getPopIds(metroId);
		} catch (SLException ex) {
			throw new SLRuntimeException(ex);
		}
	}

	@Override
	public Pop getPop(String metroId, String popId) {
		try {
			return this.service.getPop(metroId, popId);
		} catch (SLException ex) {
			throw new SLRuntimeException(ex);
		}
	}

	@Override
	public List<String> getMetroIds() {
		try {
			return this.service.getMetroIds();
		} catch (SLException ex) {
			throw new SLRuntimeException(ex);
		}
	}

	@Override
	public Metro getMetro(String id) {
		try {
			return this.service.getMetro(id);
		} catch (SLException ex) {
			throw new SLRuntimeException(ex);
		}
	}

	@Override
	public List<Metro> getMetros() {
		try {
			return this.service.getMetros();
		} catch (SLException ex) {
			throw new SLRuntimeException(ex);
		}
	}

	@Override
	public boolean ping() {
		try {
			Response response = this.service.ping();
			return CodeToolkit.getCode(response.getCode()).isOk();
		} catch (SLException e) {
			throw new SLRuntimeException(e);
		}
	}

	@Override
	public boolean ping(long timeOut, long timeToLive) {
		try {
			Response response = this.service.ping(timeOut, timeToLive);
			return CodeToolkit.getCode(response.getCode()).isOk();
		} catch (SLException e) {
			throw new SLRuntimeException(e);
		}
	}

}
