/*
 * Gives access to the AWS partner operations by passing each call to a PartnerService, with the
 * partner always fixed to Partner.AWS, so callers never choose the partner. Each method returns
 * the service result unchanged. Each method also rethrows the checked SLException as an unchecked
 * SLRuntimeException built from it.
 */
package console.mw.sl.impl;

import console.mw.sl.AwsManager;
import console.mw.sl.model.SLRuntimeException;
import console.mw.sl.model.connection.Connection;
import console.mw.sl.model.partner.AllocateAwsConnectionRequest;
import console.mw.sl.model.partner.DeleteAwsConnectionRequest;
import console.mw.sl.model.partner.Partner;
import console.mw.sl.model.partner.PartnerPort;
import console.mw.sl.model.partner.ReadAwsConnectionRequest;
import console.mw.sl.service.PartnerService;
import console.mw.sl.service.schema.SLException;

import java.util.List;

class AwsManagerImpl implements AwsManager {

	public AwsManagerImpl(PartnerService service) {
		super();
		this.service = service;
	}

	private static final long serialVersionUID = 8034100288105085854L;

	/**
	 * Set once in the constructor and used by every method. A null service fails with a
	 * NullPointerException on first use, not when the object is built.
	 */
	private PartnerService service;

	@Override
	public List<PartnerPort> getAwsPorts(String regionName) {
		try {
			return service.getPorts(regionName, Partner.AWS);
		} catch (SLException e) {
			throw new SLRuntimeException(e);
		}
	}

	@Override
	public Connection createAwsConnection(AllocateAwsConnectionRequest request) {
		try {
			return service.createPartnerConnection(request, Partner.AWS);
		} catch (SLException e) {
			throw new SLRuntimeException(e);
		}
	}

	@Override
	public Connection deleteAwsConnection(DeleteAwsConnectionRequest request) {
		try {
			return service.deletePartnerConnection(request, Partner.AWS);
		} catch (SLException e) {
			throw new SLRuntimeException(e);
		}
	}

	@Override
	public Connection readAwsConnection(ReadAwsConnectionRequest request) {
		try {
			return service.readPartnerConnection(request, Partner.AWS);
		} catch (SLException e) {
			throw new SLRuntimeException(e);
		}
	}

}
