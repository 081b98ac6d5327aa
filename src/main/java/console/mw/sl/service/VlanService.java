package console.mw.sl.service;

import console.mw.sl.service.schema.SLException;

import java.util.List;

/**
 * Execute VLAN service related messaging
 *
 */
public interface VlanService {
  /**
   * Request VLAN list for specified port.
   *
   * @param portResourceUuid UUID for specified port
   * @return vlan list which port has.
   */
  public List<Integer> getAvaliableTags(String portResourceUuid) throws SLException;

}
