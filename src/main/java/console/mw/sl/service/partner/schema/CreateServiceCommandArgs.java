/*
 * Holds the arguments for creating a partner service: a port, a region, the target cloud service,
 * the customer and a rate. Gson's SerializedName binds each field to a snake_case JSON key.
 */
package console.mw.sl.service.partner.schema;

import com.google.gson.annotations.SerializedName;

import console.mw.sl.service.schema.CommandArgs;
import console.mw.sl.service.schema.Rate;

public class CreateServiceCommandArgs extends CommandArgs {
    private static final long serialVersionUID = 2534054599251315582L;
    @SerializedName("port_uuid")
    private String portUuid;
    @SerializedName("region_uuid")
    private String regionUuid;
    /**
     * Serialized under "service_name" as the constant's name, such as "AWS" or "Azure", because
     * ServiceEnum declares no custom names.
     */
    @SerializedName("service_name")
    private ServiceEnum service;
    @SerializedName("customer_id")
    private String customerId;
    /**
     * Rate's own fields are written as a nested JSON object under "rate".
     */
    @SerializedName("rate")
    private Rate rate;

    public String getPortUuid() {
        return portUuid;
    }

    public void setPortUuid(String portUuid) {
        this.portUuid = portUuid;
    }

    public String getRegionUuid() {
        return regionUuid;
    }

    public void setRegionUuid(String regionUuid) {
        this.regionUuid = regionUuid;
    }

    public ServiceEnum getService() {
        return service;
    }

    public void setService(ServiceEnum service) {
        this.service = service;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public Rate getRate() {
        return rate;
    }

    public void setRate(Rate rate) {
        this.rate = rate;
    }

    @Override
    public String toString() {
        return "CreateServiceCommandArgs [portUuid=" + portUuid + ", regionUuid=" + regionUuid + ", service=" + service
                + ", customerId=" + customerId + ", rate=" + rate + "]";
    }

}
