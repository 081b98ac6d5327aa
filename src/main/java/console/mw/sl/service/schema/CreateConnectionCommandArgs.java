/*
 * Holds the arguments for creating a connection between two ports, on top of the fields inherited
 * from SwitchCommandArgs. For each numbered end it carries a port id, a VLAN tag and an untagged
 * flag, plus a nullable rate.
 */
package console.mw.sl.service.schema;

import com.google.gson.annotations.SerializedName;

public class CreateConnectionCommandArgs extends SwitchCommandArgs {
    private static final long serialVersionUID = 7274966848053204213L;
    
    @SerializedName("port1_uuid")
    private String port1Uuid;
    @SerializedName("port2_uuid")
    private String port2Uuid;
    /**
     * The tags are Integer, so an unset tag is null and is distinct from tag 0.
     */
    @SerializedName("vlan1_tag")
    private Integer vlan1Tag;
    @SerializedName("vlan2_tag")
    private Integer vlan2Tag;
    /**
     * These are Boolean wrappers, so each untagged flag has three states: true, false, and null
     * when unset.
     */
    @SerializedName("vlan1_untagged")
    private Boolean vlan1Untagged;
    @SerializedName("vlan2_untagged")
    private Boolean vlan2Untagged;
    /**
     * No SerializedName here, so the JSON key is the field name "rate".
     */
    private Rate rate;

    public String getPort1Uuid() {
        return port1Uuid;
    }

    public void setPort1Uuid(String port1Uuid) {
        this.port1Uuid = port1Uuid;
    }

    public String getPort2Uuid() {
        return port2Uuid;
    }

    public void setPort2Uuid(String port2Uuid) {
        this.port2Uuid = port2Uuid;
    }

    public Integer getVlan1Tag() {
        return vlan1Tag;
    }

    public void setVlan1Tag(Integer vlan1Tag) {
        this.vlan1Tag = vlan1Tag;
    }

    public Integer getVlan2Tag() {
        return vlan2Tag;
    }

    public void setVlan2Tag(Integer vlan2Tag) {
        this.vlan2Tag = vlan2Tag;
    }

    public Rate getRate() {
        return rate;
    }

    public void setRate(Rate rate) {
        this.rate = rate;
    }

    public Boolean getVlan1Untagged() {
        return vlan1Untagged;
    }

    public void setVlan1Untagged(Boolean vlan1Untagged) {
        this.vlan1Untagged = vlan1Untagged;
    }

    public Boolean getVlan2Untagged() {
        return vlan2Untagged;
    }

    public void setVlan2Untagged(Boolean vlan2Untagged) {
        this.vlan2Untagged = vlan2Untagged;
    }

    /**
     * The text lists the ports, tags and rate only; the untagged flags and the inherited fields
     * are not printed.
     */
    @Override
    public String toString() {
        return "CreateConnectionCommandArgs [port1Uuid=" + port1Uuid + ", port2Uuid=" + port2Uuid + ", vlan1Tag="
                + vlan1Tag + ", vlan2Tag=" + vlan2Tag + ", rate=" + rate + "]";
    }

}
