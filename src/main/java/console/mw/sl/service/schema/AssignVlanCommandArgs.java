/*
 * Holds the arguments for putting a VLAN on a port: the VLAN id, the port id and whether the
 * assignment is tagged.
 */
package console.mw.sl.service.schema;

import com.google.gson.annotations.SerializedName;

public class AssignVlanCommandArgs extends CommandArgs {
    private static final long serialVersionUID = 3387627663993455610L;

    @SerializedName("vlan_uuid")
    private String vlanUuid;
    @SerializedName("port_uuid")
    private String portUuid;
    /**
     * Starts as true, so an instance made with new asks for tagged unless setTagged changes it.
     * Being a Boolean, it can also be set to null. Its JSON key is the field name "tagged".
     */
    private Boolean tagged = true;

    public String getVlanUuid() {
        return vlanUuid;
    }

    public void setVlanUuid(String vlanUuid) {
        this.vlanUuid = vlanUuid;
    }

    public String getPortUuid() {
        return portUuid;
    }

    public void setPortUuid(String portUuid) {
        this.portUuid = portUuid;
    }

    public Boolean getTagged() {
        return tagged;
    }

    public void setTagged(Boolean tagged) {
        this.tagged = tagged;
    }

    @Override
    public String toString() {
        return "AssignVlanCommandArgs [vlanUuid=" + vlanUuid + ", portUuid=" + portUuid + ", tagged=" + tagged + "]";
    }

}
