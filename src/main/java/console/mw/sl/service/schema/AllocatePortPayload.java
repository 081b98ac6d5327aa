/*
 * Returns the id of a port after allocation, bound to the JSON key "port_uuid".
 */
package console.mw.sl.service.schema;

import com.google.gson.annotations.SerializedName;

public class AllocatePortPayload extends Payload {
    private static final long serialVersionUID = 5648193573956101875L;
    
    @SerializedName("port_uuid")
    private String portUuid;

    public String getPortUuid() {
        return portUuid;
    }

    public void setPortUuid(String portUuid) {
        this.portUuid = portUuid;
    }

    @Override
    public String toString() {
        return "AllocatePortPayload [portUuid=" + portUuid + "]";
    }
}
