/*
 * Declares listing the VLAN tags available on a given port.
 */
package console.mw.sl;

import console.mw.sl.model.port.Port;

import java.util.List;

public interface VlanManager extends SLManager {
    public List<Integer> getAvaliableTags(Port port);
}
