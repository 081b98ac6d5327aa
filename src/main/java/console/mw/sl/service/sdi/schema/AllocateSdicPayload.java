/*
 * Response payload holding a uuid, a vlan_tag and two IPAddress values, router and cer. No field
 * carries @SerializedName, so each JSON key is the field name itself, which is why vlan_tag keeps
 * its snake_case spelling.
 */
package console.mw.sl.service.sdi.schema;

import console.mw.sl.model.sdic.IPAddress;
import console.mw.sl.service.schema.Payload;

public class AllocateSdicPayload extends Payload {
    private static final long serialVersionUID = -4796401960846585159L;

    private String uuid;
    private Integer vlan_tag;
    private IPAddress router;
    private IPAddress cer;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Integer getVlan_tag() {
        return vlan_tag;
    }

    public void setVlan_tag(Integer vlan_tag) {
        this.vlan_tag = vlan_tag;
    }

    public IPAddress getRouter() {
        return router;
    }

    /**
     * The parameter is named sdic, but it is stored in router.
     */
    public void setRouter(IPAddress sdic) {
        this.router = sdic;
    }

    public IPAddress getCer() {
        return cer;
    }

    public void setCer(IPAddress cer) {
        this.cer = cer;
    }
}
