/*
 * The constructor fixes all six fields, and there are no setters. Only interconnectId and name
 * have getters; bandwidth, vlan, account and region have none and show only in toString.
 */
package console.mw.sl.service.partner.schema;

import console.mw.sl.service.schema.CommandArgs;

/**
 * Arguments to create an AWS connection on an interconnect. bandwidth is a text such as "100Mbps".
 */
public class CreateAwsConnectionCommandArgs extends CommandArgs {
    private static final long serialVersionUID = 5105484163305960913L;

    private String interconnectId;
    private String name;
    private String bandwidth;
    /**
     * Boxed, so a VLAN that was not given stays null rather than 0.
     */
    private Integer vlan;
    private String account;
    private String region;

    public CreateAwsConnectionCommandArgs(String interconnectId, String name, String bandwidth, Integer vlan,
            String account, String region) {
        this.interconnectId = interconnectId;
        this.name = name;
        this.bandwidth = bandwidth;
        this.vlan = vlan;
        this.account = account;
        this.region = region;
    }

    public String getInterconnectId() {
        return interconnectId;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "CreateAwsConnectionCommandArgs [interconnectId=" + interconnectId + ", name=" + name + ", bandwidth="
                + bandwidth + ", vlan=" + vlan + ", account=" + account + ", region=" + region + "]";
    }
}
