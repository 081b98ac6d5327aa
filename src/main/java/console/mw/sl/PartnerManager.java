/*
 * Extends the liveness check with listing partner regions and allocating a partner connection in a
 * region. Allocation takes either a partner name alone or one with an account and bandwidth.
 */
package console.mw.sl;

import console.mw.sl.model.connection.PartnerConnection;
import console.mw.sl.model.partner.Region;
import console.mw.sl.model.sdic.Bandwidth;

import java.util.List;

public interface PartnerManager extends GenericManager {

    public List<Region> getRegions();
    public PartnerConnection allocateConnection(String region, String partnerName);
    public PartnerConnection allocateConnection(String region, String partnerName, String partnerAccount, Bandwidth bandwidth);
}
