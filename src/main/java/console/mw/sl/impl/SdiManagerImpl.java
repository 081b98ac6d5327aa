/*
 * Creates and looks up SDIC instances through an SdiService. It builds Sdic models from the
 * service payloads and wraps each one in an SdicInstanceImpl bound to the same service. create
 * adds instances to a shared id map. get returns the cached entry or, on a miss, fetches the
 * details and stores them. A non-ok response code becomes an SLRuntimeException through checkOk,
 * except in getSdicIds, which returns null instead.
 */
package console.mw.sl.impl;

import console.mw.sl.SdiManager;
import console.mw.sl.SdicInstance;
import console.mw.sl.model.SLRuntimeException;
import console.mw.sl.model.sdic.Bandwidth;
import console.mw.sl.model.sdic.CreateSdicRequest;
import console.mw.sl.model.sdic.CustomerEdgeRouter;
import console.mw.sl.model.sdic.GetSdicRequest;
import console.mw.sl.model.sdic.Sdic;
import console.mw.sl.service.CodeToolkit;
import console.mw.sl.service.SdiService;
import console.mw.sl.service.schema.Code;
import console.mw.sl.service.schema.Rate;
import console.mw.sl.service.schema.RateUnit;
import console.mw.sl.service.schema.Response;
import console.mw.sl.service.schema.SLException;
import console.mw.sl.service.schema.TemplateResponse;
import console.mw.sl.service.sdi.schema.AllocateSdicCommandArgs;
import console.mw.sl.service.sdi.schema.AllocateSdicPayload;
import console.mw.sl.service.sdi.schema.GetSdicDetailPayload;
import console.mw.sl.service.sdi.schema.GetSdicIdCommandArgs;
import console.mw.sl.service.sdi.schema.GetSdicIdPayload;
import console.mw.sl.service.sdi.schema.SdicCommandArgs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class SdiManagerImpl implements SdiManager {

	public SdiManagerImpl(SdiService service) {
		super();
		this.service = service;
	}

	private static final long serialVersionUID = 8834684294518196655L;

	private SdiService service;

	/**
	 * Instance cache shared by create and get. Every access holds the map's own monitor, because
	 * HashMap is not synchronized, and no entries are removed here.
	 */
	private Map<String, SdicInstanceImpl> id2SdicInstance = new HashMap<String, SdicInstanceImpl>();

	/**
	 * Maps each unit to the RateUnit of the same scale without rescaling, so 10 Mbps becomes value
	 * 10 with unit Mbps. bandwidth2kbps instead gives 10000. Returns null when the bandwidth or
	 * its value is missing.
	 */
	public static final Rate convertBW2Rate(Bandwidth bw) {
		if (bw == null || bw.getValue() == null)
			return null;
		Rate rate = new Rate();
		RateUnit unit = null;
		switch (bw.getUnit()) {
		case bps:
			unit = RateUnit.bps;
			break;
		case Kbps:
			unit = RateUnit.kbps;
			break;
		case Mbps:
			unit = RateUnit.Mbps;
			break;
		case Gbps:
			unit = RateUnit.Gbps;
			break;
		case Tbps:
			unit = RateUnit.Tbps;
			break;
		}
		rate.setUnit(unit);
		rate.setValue(bw.getValue().longValue());
		return rate;
	}

	/**
	 * Builds the thrown SLException from the code's description, the code and the whole response.
	 */
	private static void checkOk(Response response) {
		Code code = CodeToolkit.getCode(response.getCode());
		if (!code.isOk())
			throw new SLRuntimeException(new SLException(
					code.getDescription(), code.getCode(), response));
	}

	@Override
	public SdicInstance create(CreateSdicRequest request) {
		AllocateSdicCommandArgs commandArgs = new AllocateSdicCommandArgs();
		commandArgs.setCerAsn(request.getCustomerAsn());
		commandArgs.setPortUuid(request.getPortId());
		commandArgs.setSdicAsn(request.getSdicAsn());
		commandArgs.setPassword(request.getPassword());
		commandArgs.setForce(request.getForce());
		commandArgs.setBandwidth(convertBW2Rate(request.getBandwidth()));
		commandArgs.setMetro(request.getMetro());
		commandArgs.setCustomerId(request.getCustomerId());
		try {
			TemplateResponse<AllocateSdicPayload> response = this.service
					.allocate(commandArgs);
			// Checked before the payload is read, so a failed allocation neither builds nor caches
			// an instance.
			checkOk(response);
			AllocateSdicPayload payload = response.getPayload();
			// Combines payload data (uuid, router ip, vlan tag, customer edge ip) with the SDIC
			// and customer ASNs taken from the request.
			Sdic sdic = new Sdic(payload.getUuid());
			sdic.setAsn(request.getSdicAsn());
			sdic.setIp(payload.getRouter());
			sdic.setVlan(payload.getVlan_tag());
			CustomerEdgeRouter cer = new CustomerEdgeRouter();
			cer.setIp(payload.getCer());
			cer.setAsn(request.getCustomerAsn());
			sdic.setCer(cer);
			SdicInstanceImpl instance = new SdicInstanceImpl(sdic, this.service);
			instance.setSdic(sdic);
			synchronized (id2SdicInstance) {
				id2SdicInstance.put(instance.getId(), instance);
			}
			return instance;
		} catch (SLException e) {
			throw new SLRuntimeException(e);
		}
	}

	@Override
	public SdicInstance get(String id) {
		if (id == null || id.trim().isEmpty())
			throw new IllegalArgumentException();
		// The lock is held across the service call on a miss. Every other lookup waits, and two
		// callers missing the same id cannot both fetch and store it.
		synchronized (id2SdicInstance) {
			SdicInstanceImpl instance = id2SdicInstance.get(id);
			if (instance == null) {
				SdicCommandArgs commandArgs = new SdicCommandArgs();
				commandArgs.setUuid(id);
				try {
					TemplateResponse<GetSdicDetailPayload> response = this.service
							.getSdic(commandArgs);
					checkOk(response);
					GetSdicDetailPayload payload = response.getPayload();
					// Built from the detail payload only. Unlike create, no SDIC or customer ASN
					// is set on an instance fetched here.
					Sdic sdic = new Sdic(id);
					sdic.setIp(payload.getRouter());
					sdic.setVlan(payload.getVlan_tag());
					CustomerEdgeRouter cer = new CustomerEdgeRouter();
					cer.setIp(payload.getCer());
					sdic.setCer(cer);
					SdicInstanceImpl sdicInstance = new SdicInstanceImpl(sdic,
							this.service);
					id2SdicInstance.put(id, sdicInstance);
					instance = sdicInstance;
				} catch (SLException e) {
					throw new SLRuntimeException(e);
				}
			}
			return instance;
		}
	}

	@Override
	public List<String> getSdicIds(GetSdicRequest request) {
		GetSdicIdCommandArgs commandArgs = new GetSdicIdCommandArgs();
		commandArgs.setCer_asn(request.getCustomerAsn());
		commandArgs.setPort_uuid(request.getPortId());
		try {
			TemplateResponse<GetSdicIdPayload> response = this.service
					.getConsoleRouterIds(commandArgs);
			// A non-ok code returns null instead of throwing, which callers must tell apart from
			// an empty id list.
			if (!CodeToolkit.getCode(response.getCode()).isOk())
				return null;
			GetSdicIdPayload payload = response.getPayload();
			return payload.getUuids();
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

}
