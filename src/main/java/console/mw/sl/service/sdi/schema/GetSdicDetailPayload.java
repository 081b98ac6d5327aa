/*
 * Detail payload with the same vlan_tag, router and cer fields and keys as AllocateSdicPayload,
 * but without uuid, reached through the SdicPayload base.
 */
package console.mw.sl.service.sdi.schema;

import console.mw.sl.model.sdic.IPAddress;

public class GetSdicDetailPayload extends SdicPayload {
    private static final long serialVersionUID = -916782361800277203L;

    private Integer vlan_tag;
    private IPAddress router;
    private IPAddress cer;

    public Integer getVlan_tag() {
        return vlan_tag;
    }

    public void setVlan_tag(Integer vlan_tag) {
        this.vlan_tag = vlan_tag;
    }

    public IPAddress getRouter() {
        return router;
    }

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
