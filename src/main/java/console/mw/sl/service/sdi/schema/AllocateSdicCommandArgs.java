/*
 * Arguments for an allocation request; @SerializedName maps each field to a snake_case JSON key.
 * Every field is a reference type, so an unset field stays null and, under Gson's default
 * settings, is left out of the JSON.
 */
package console.mw.sl.service.sdi.schema;

import com.google.gson.annotations.SerializedName;

import console.mw.sl.service.schema.Rate;

public class AllocateSdicCommandArgs extends console.mw.sl.service.sdi.schema.SdicCommandArgs {
    private static final long serialVersionUID = 6635487669539823729L;

    @SerializedName("port_uuid")
    private String portUuid;
    /**
     * cerAsn and sdicAsn are Long, so values beyond the int range fit.
     */
    @SerializedName("cer_asn")
    private Long cerAsn;
    @SerializedName("sdic_asn")
    private Long sdicAsn;
    @SerializedName("password")
    private String password;
    @SerializedName("metro")
    private String metro;
    /**
     * The Java name is bandwidth but the JSON key is throughput, the same key
     * SetBandwidthCommandArgs uses.
     */
    @SerializedName("throughput")
    private Rate bandwidth;
    /**
     * A Boolean, so null, true and false are three distinct states.
     */
    @SerializedName("force")
    private Boolean force;
    @SerializedName("customer_id")
    private String customerId;

    public String getPortUuid() {
        return portUuid;
    }

    public void setPortUuid(String portUuid) {
        this.portUuid = portUuid;
    }

    public Long getCerAsn() {
        return cerAsn;
    }

    public void setCerAsn(Long cerAsn) {
        this.cerAsn = cerAsn;
    }

    public Long getSdicAsn() {
        return sdicAsn;
    }

    public void setSdicAsn(Long sdicAsn) {
        this.sdicAsn = sdicAsn;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getMetro() {
        return metro;
    }

    public void setMetro(String metro) {
        this.metro = metro;
    }

    public Rate getBandwidth() {
        return bandwidth;
    }

    public void setBandwidth(Rate bandwidth) {
        this.bandwidth = bandwidth;
    }

    public Boolean getForce() {
        return force;
    }

    public void setForce(Boolean force) {
        this.force = force;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
