/*
 * Returns the available connection types as a list of strings under the key
 * "available_connections". The list is null when the key is absent and may be empty.
 */
package console.mw.sl.service.schema;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConnectionTypePayload extends Payload {
    private static final long serialVersionUID = 2895374889548663610L;
    @SerializedName("available_connections")
    private List<String> availableConnections;

    public List<String> getAvailableConnections() {
        return availableConnections;
    }

    public void setAvailableConnections(List<String> availableConnections) {
        this.availableConnections = availableConnections;
    }

    @Override
    public String toString() {
        return "ConnectionTypePayload [availableConnections=" + availableConnections + "]";
    }
    
}
