/*
 * Declares switch-port operations addressed by port id, plus the inherited ping. They cover
 * allocation with a uuid and bandwidth, deallocation, enabling and disabling, and link status.
 * They also cover requestLoa, configuration and the list of available speeds.
 */
package console.mw.sl.service;

import console.mw.sl.model.port.PortConfiguraton;
import console.mw.sl.model.port.PortLinkStatus;
import console.mw.sl.service.schema.SLException;

import java.util.List;

public interface SwitchService extends GenericService {
  public String allocatePort(String portId, String uuid, int bandwidth) throws SLException;
  /**
   * Same as the overload above with an extra tagged flag; the second requestLoa likewise adds only
   * a facilities string.
   */
  public String allocatePort(String portId, String uuid, int bandwidth, Boolean tagged) throws SLException;

  public boolean deallocatePort(String portId) throws SLException;

  public boolean enablePort(String portId) throws SLException;

  public boolean disablePort(String portId) throws SLException;

  public PortLinkStatus getPortLinkStatus(String portId) throws SLException;

  public boolean requestLoa(String portId, List<String> emails) throws SLException;
  public boolean requestLoa(String portId, List<String> emails, String facilities) throws SLException;

  public boolean configurePort(String portId, PortConfiguraton configuration) throws SLException;

  public List<Integer> getAvailableSpeeds(String portId) throws SLException;

}
