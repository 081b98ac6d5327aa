/*
 * Gives access to partner regions, connection allocation and ping through a PartnerService, always
 * with Partner.AWS as the partner. The short allocation passes null for the customer id and
 * bandwidth. The full allocation first converts the bandwidth to kbps with
 * ConnectionManagerImpl.bandwidth2kbps. SLException surfaces as SLRuntimeException, and ping
 * returns whether the response code is ok.
 */
package console.mw.sl.impl;

import console.mw.sl.PartnerManager;
import console.mw.sl.model.SLRuntimeException;
import console.mw.sl.model.connection.PartnerConnection;
import console.mw.sl.model.partner.Partner;
import console.mw.sl.model.partner.Region;
import console.mw.sl.model.sdic.Bandwidth;
import console.mw.sl.service.CodeToolkit;
import console.mw.sl.service.PartnerService;
import console.mw.sl.service.schema.Response;
import console.mw.sl.service.schema.SLException;

import java.util.List;

class PartnerManagerImpl implements PartnerManager {
	public PartnerManagerImpl(PartnerService service) {
		super();
		this.service = service;
	}

	private static final long serialVersionUID = 8034100288105085854L;

	private PartnerService service;

	@Override
	public List<Region> getRegions() {
		try {
			return service.get(Partner.AWS);
		} catch (SLException e) {
			throw new SLRuntimeException(e);
		}
	}

	@Override
	public PartnerConnection allocateConnection(String portId, String regionId) {
		try {
			// The two trailing nulls fill the customer id and bandwidth positions that the full
			// overload below supplies.
			return service.create(portId, Partner.AWS, regionId, null, null);
		} catch (SLException e) {
			throw new SLRuntimeException(e);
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

	@Override
	public PartnerConnection allocateConnection(String portId, String regionId, String customerId, Bandwidth bw) {
		try {
			// A bandwidth missing its value or unit converts to null, the same as the short
			// overload.
			return service.create(portId, Partner.AWS, regionId, customerId,
					ConnectionManagerImpl.bandwidth2kbps(bw));
		} catch (SLException e) {
			throw new SLRuntimeException(e);
		}
	}

}
