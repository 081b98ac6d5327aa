/*
 * Declares partner-side operations, each scoped by a Partner argument, on top of the broker ping
 * from GenericService. Callers can list a partner's regions and the ports in one region. They can
 * also create a partner connection from a port with reservation and circuit ids. Allocating,
 * deleting and reading partner connections go through dedicated request objects, each returning a
 * Connection.
 */
package console.mw.sl.service;

import console.mw.sl.model.connection.Connection;
import console.mw.sl.model.connection.PartnerConnection;
import console.mw.sl.model.partner.AllocatePartnerConnectionRequest;
import console.mw.sl.model.partner.DeletePartnerConnectionRequest;
import console.mw.sl.model.partner.Partner;
import console.mw.sl.model.partner.PartnerPort;
import console.mw.sl.model.partner.ReadPartnerConnectionRequest;
import console.mw.sl.model.partner.Region;
import console.mw.sl.service.schema.SLException;

import java.util.List;

public interface PartnerService extends GenericService {
  /**
   * Bandwidth here is given in mbps, whereas ConnectionService.create takes kbps, so callers
   * crossing between the two must convert.
   */
  public PartnerConnection create(String portId, Partner partner, String resId, String circuitId, Long mbps) throws SLException;
  public List<Region> get(Partner partner) throws SLException;
  public List<PartnerPort> getPorts(String regionId, Partner partner) throws SLException;
  public Connection createPartnerConnection(AllocatePartnerConnectionRequest request, Partner partner) throws SLException;
  public Connection deletePartnerConnection(DeletePartnerConnectionRequest request, Partner partner) throws SLException;
  public Connection readPartnerConnection(ReadPartnerConnectionRequest request, Partner partner) throws SLException;
}
