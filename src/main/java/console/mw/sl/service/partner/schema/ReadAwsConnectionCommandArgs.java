/*
 * Holds the lookup keys for reading one AWS connection: a connection id, an interconnect id and a
 * region.
 */
package console.mw.sl.service.partner.schema;

import console.mw.sl.service.schema.CommandArgs;

public class ReadAwsConnectionCommandArgs extends CommandArgs {
    private static final long serialVersionUID = -6665347208542003915L;

    /**
     * None of these fields carries SerializedName, so their JSON keys are the camelCase field
     * names connectionId, interconnectId and region, not snake_case keys like those in the other
     * argument classes.
     */
    private String connectionId;
    private String interconnectId;
    private String region;

    public String getConnectionId() {
        return connectionId;
    }

    public void setConnectionId(String connectionId) {
        this.connectionId = connectionId;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getInterconnectId() {
        return interconnectId;
    }

    public void setInterconnectId(String interconnectId) {
        this.interconnectId = interconnectId;
    }

    @Override
    public String toString() {
        return "ReadAwsConnectionCommandArgs [connectionId=" + connectionId + ", interconnectId=" + interconnectId + ", region=" + region + "]";
    }

}
