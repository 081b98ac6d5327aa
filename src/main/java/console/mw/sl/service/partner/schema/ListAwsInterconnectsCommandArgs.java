/*
 * Has one field, the region for the interconnect listing. It starts null until setRegion runs, and
 * toString prints it.
 */
package console.mw.sl.service.partner.schema;

import console.mw.sl.service.schema.CommandArgs;

public class ListAwsInterconnectsCommandArgs extends CommandArgs {
    private static final long serialVersionUID = -2204712960368112407L;

    private String region;

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    @Override
    public String toString() {
        return "ListAwsInterconnectsCommandArgs [region=" + region + "]";
    }
}
