/*
 * The Region here is this package's schema Region, not model.partner.Region, and the list stays
 * null until setRegions runs.
 */
package console.mw.sl.service.partner.schema;

import console.mw.sl.service.schema.Payload;

import java.util.List;

/**
 * The regions where a partner service is offered.
 */
public class GetServicesPayload extends Payload {
    private static final long serialVersionUID = -1954017836125402357L;

    private List<Region> regions;

    public List<Region> getRegions() {
        return regions;
    }

    public void setRegions(List<Region> regions) {
        this.regions = regions;
    }
}
