/*
 * Passes metering reads and stream-listener registration to a MeteringService. The two read
 * overloads forward the id, the time range, the meter type and, in the second, an aggregate, and
 * rethrow SLException as SLRuntimeException. Register maps to registerStreamListener and
 * unregister maps to removeStreamListener, both without exception translation.
 */
package console.mw.sl.impl;

import console.mw.sl.MeteringManager;
import console.mw.sl.StreamEventListener;
import console.mw.sl.model.SLRuntimeException;
import console.mw.sl.model.meter.Aggregate;
import console.mw.sl.model.meter.MeterResponse;
import console.mw.sl.model.meter.MeterType;
import console.mw.sl.service.MeteringService;
import console.mw.sl.service.schema.SLException;

class MeteringManagerImpl implements MeteringManager {

	public MeteringManagerImpl(MeteringService service) {
		super();
		this.service = service;
	}

	private static final long serialVersionUID = 4314156673864792082L;

	private MeteringService service;

	@Override
	public MeterResponse read(String id, Long from, Long to, MeterType type) {
		try {
			// No check is made on id or the from/to bounds, so null bounds reach the service as
			// given.
			return this.service.read(id, from, to, type);
		} catch (SLException e) {
			throw new SLRuntimeException(e);
		}
	}

	@Override
	public MeterResponse read(String id, Long from, Long to, Aggregate aggregate, MeterType type) {
		try {
			return this.service.read(id, from, to, aggregate, type);
		} catch (SLException e) {
			throw new SLRuntimeException(e);
		}
	}

	@Override
	public void registerStreamListener(StreamEventListener listener) {
		this.service.registerStreamListener(listener);
	}

	@Override
	public void unregisterStreamListener(StreamEventListener listener) {
		this.service.removeStreamListener(listener);
	}

}
