/*
 * Arguments carrying one port UUID, serialized under the key port_uuid, on top of what
 * SdicCommandArgs holds.
 */
package console.mw.sl.service.sdi.schema;

import com.google.gson.annotations.SerializedName;

public class AddPortCommandArgs extends SdicCommandArgs {
    private static final long serialVersionUID = 2456928081112625576L;

    @SerializedName("port_uuid")
    private String portUuid;

    public String getPortUuid() {
        return portUuid;
    }

    public void setPortUuid(String portUuid) {
        this.portUuid = portUuid;
    }
}
