/*
 * Describes the result of creating a partner service: the new connection's id, a service VLAN, a
 * customer VLAN and an interconnect id, each tied to a snake_case key.
 */
package console.mw.sl.service.partner.schema;

import com.google.gson.annotations.SerializedName;

import console.mw.sl.service.schema.CreateConnectionPayload;
import console.mw.sl.service.schema.Payload;

public class CreateServicePayload extends Payload {
    private static final long serialVersionUID = -3057834596562354255L;
    
    @SerializedName("connection_uuid")
    private String connectionUuid;
    /**
     * Reuses the nested Vlan type of CreateConnectionPayload, so each VLAN is an object holding a
     * single vlan_tag number, for example {"vlan_tag": 100}. It stays null when its key is absent.
     */
    @SerializedName("service_vlan")
    private CreateConnectionPayload.Vlan serviceVlan;    
    @SerializedName("customer_vlan")
    private CreateConnectionPayload.Vlan customerVlan;
    /**
     * The Java name differs from the key: the JSON key "interconnect_id" fills interConnectionId.
     */
    @SerializedName("interconnect_id")
    private String interConnectionId;

    public String getConnectionUuid() {
        return connectionUuid;
    }

    public void setConnectionUuid(String connectionUuid) {
        this.connectionUuid = connectionUuid;
    }

    public CreateConnectionPayload.Vlan getServiceVlan() {
        return serviceVlan;
    }

    public void setServiceVlan(CreateConnectionPayload.Vlan serviceVlan) {
        this.serviceVlan = serviceVlan;
    }

    public CreateConnectionPayload.Vlan getCustomerVlan() {
        return customerVlan;
    }

    public void setCustomerVlan(CreateConnectionPayload.Vlan customerVlan) {
        this.customerVlan = customerVlan;
    }

    public String getInterConnectionId() {
        return interConnectionId;
    }

    public void setInterConnectionId(String interConnectionId) {
        this.interConnectionId = interConnectionId;
    }

    @Override
    public String toString() {
        return "CreateServicePayload [connectionUuid=" + connectionUuid + ", serviceVlan=" + serviceVlan
                + ", customerVlan=" + customerVlan + ", interConnectionId=" + interConnectionId + "]";
    }
    
    
}
