/*
 * Names the AWS connection to delete and its region. An instance is built empty and filled through
 * the two setters, so either field stays null until set. Unlike the create arguments, it has no
 * constructor of its own.
 */
package console.mw.sl.service.partner.schema;

import console.mw.sl.service.schema.CommandArgs;

public class DeleteAwsConnectionCommandArgs extends CommandArgs {
    private static final long serialVersionUID = 3526418590317409764L;

    private String connectionId;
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

    @Override
    public String toString() {
        return "DeleteAwsConnectionCommandArgs [connectionId=" + connectionId + ", region=" + region + "]";
    }
}
