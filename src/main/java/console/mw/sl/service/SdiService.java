/*
 * Declares the command set for an SDIC resource, on top of GenericService. Each call takes a
 * command-args object and returns either a plain Response or a TemplateResponse that carries a
 * typed payload. Life-cycle commands come first: allocate, deallocate, destroy, provision, reload,
 * start and stop. Status, peer management and lookups follow, then configuration of password,
 * bandwidth and ports.
 */
package console.mw.sl.service;

import console.mw.sl.service.schema.PeersPayload;
import console.mw.sl.service.schema.Response;
import console.mw.sl.service.schema.SLException;
import console.mw.sl.service.schema.TemplateResponse;
import console.mw.sl.service.sdi.schema.AddPeerCommandArgs;
import console.mw.sl.service.sdi.schema.AddPeerPayload;
import console.mw.sl.service.sdi.schema.AddPortCommandArgs;
import console.mw.sl.service.sdi.schema.AllocateSdicCommandArgs;
import console.mw.sl.service.sdi.schema.AllocateSdicPayload;
import console.mw.sl.service.sdi.schema.GetSdicDetailPayload;
import console.mw.sl.service.sdi.schema.GetSdicIdCommandArgs;
import console.mw.sl.service.sdi.schema.GetSdicIdPayload;
import console.mw.sl.service.sdi.schema.GetStatusPayload;
import console.mw.sl.service.sdi.schema.SdicCommandArgs;
import console.mw.sl.service.sdi.schema.SetBandwidthCommandArgs;
import console.mw.sl.service.sdi.schema.UpdatePasswordCommandArgs;
import console.mw.sl.service.sdi.schema.UpdatePeerCommandArgs;

public interface SdiService extends GenericService {
  /**
   * Among the life-cycle commands, only allocation returns a typed payload; the others report just
   * a Response.
   */
  public TemplateResponse<AllocateSdicPayload> allocate(AllocateSdicCommandArgs commandArgs) throws SLException;
  public Response deallocate(SdicCommandArgs commandArgs) throws SLException;
  public Response destroy(SdicCommandArgs commandArgs) throws SLException;
  /**
   * Redeclares the single-shot ping from GenericService with the same signature, while the
   * times-and-timeout overload stays inherited.
   */
  @Override
  public Response ping() throws SLException;
  public Response provision(SdicCommandArgs commandArgs) throws SLException;
  public Response reload(SdicCommandArgs commandArgs) throws SLException;
  public Response start(SdicCommandArgs commandArgs) throws SLException;
  public Response stop(SdicCommandArgs commandArgs) throws SLException;

  public TemplateResponse<GetStatusPayload> getStatus(SdicCommandArgs commandArgs) throws SLException;
  public TemplateResponse<AddPeerPayload> addPeer(AddPeerCommandArgs commandArgs) throws SLException;
  /**
   * Peers come back together as a PeersPayload, and removal takes the generic SdicCommandArgs
   * rather than a peer-specific type.
   */
  public TemplateResponse<PeersPayload> listPeers(SdicCommandArgs commandArgs) throws SLException;
  public Response updatePeer(UpdatePeerCommandArgs commandArgs) throws SLException;
  public Response removePeer(SdicCommandArgs commandArgs) throws SLException;
  /**
   * Lookup by GetSdicIdCommandArgs yields ids, while getSdic below returns details for one SDIC.
   */
  public TemplateResponse<GetSdicIdPayload> getConsoleRouterIds(GetSdicIdCommandArgs commandArgs) throws SLException;
  public TemplateResponse<GetSdicDetailPayload> getSdic(SdicCommandArgs commandArgs) throws SLException;

  public Response updatePassword(UpdatePasswordCommandArgs commandArgs) throws SLException;
  public Response setBandwidth(SetBandwidthCommandArgs commandArgs) throws SLException;
  public Response addPort(AddPortCommandArgs commandArgs) throws SLException;
}
