/*
 * Wraps a list of AwsConnection objects returned for an interconnect listing. The list sits under
 * the key "connections" and is null when the response omits it.
 */
package console.mw.sl.service.partner.schema;

import console.mw.sl.service.schema.Payload;

import java.util.List;

public class ListAwsInterconnectPayload extends Payload {

    private static final long serialVersionUID = 8322547510738120610L;
    private List<AwsConnection> connections;
    public List<AwsConnection> getConnections() {
        return connections;
    }
    public void setConnections(List<AwsConnection> connections) {
        this.connections = connections;
    }
}
