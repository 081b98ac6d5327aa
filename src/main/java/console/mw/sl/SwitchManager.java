/*
 * Extends the liveness check with switch port handling: listing the speeds offered for a port
 * type, allocating and deallocating a port, enabling or disabling it, reading its link status,
 * requesting an LOA and applying a configuration. Most of these calls report success as a boolean.
 */
package console.mw.sl;

import console.mw.sl.model.port.AllocatePortRequest;
import console.mw.sl.model.port.LoaRequest;
import console.mw.sl.model.port.Port;
import console.mw.sl.model.port.PortConfiguraton;
import console.mw.sl.model.port.PortLinkStatus;

import java.util.List;

public interface SwitchManager extends GenericManager {
    public List<Integer> getAvailableSpeeds(String portType);
    public Port allocatePort(AllocatePortRequest request);
    public boolean deallocatePort(Port port);

    public boolean enablePort(Port port);
    public boolean disablePort(Port port);

    public PortLinkStatus getPortLinkStatus(Port port);

    public boolean requestLoa(LoaRequest loaRequest);

    public boolean configurePort(Port port, PortConfiguraton configuration);
}
