/*
 * Returns the result of creating a connection: its id and a VLAN for each of the two ends.
 */
package console.mw.sl.service.schema;

import com.google.gson.annotations.SerializedName;

public class CreateConnectionPayload extends Payload {
    private static final long serialVersionUID = 5648193573956101875L;
    
    @SerializedName("connection_uuid")
    private String connectionUuid;
    @SerializedName("vlan1")
    private Vlan vlan1;    
    @SerializedName("vlan2")
    private Vlan vlan2;

    public String getConnectionUuid() {
        return connectionUuid;
    }

    public void setConnectionUuid(String connectionUuid) {
        this.connectionUuid = connectionUuid;
    }

    public Vlan getVlan1() {
        return vlan1;
    }

    public void setVlan1(Vlan vlan1) {
        this.vlan1 = vlan1;
    }

    public Vlan getVlan2() {
        return vlan2;
    }

    public void setVlan2(Vlan vlan2) {
        this.vlan2 = vlan2;
    }

    /**
     * Static nested type that CreateServicePayload also uses. Its public field vlan_tag gives the
     * JSON key name as written and is null when absent.
     */
    public static class  Vlan {
        public Integer vlan_tag;
    }
}
