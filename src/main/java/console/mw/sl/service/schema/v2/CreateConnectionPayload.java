/*
 * Response payload for connection creation: the connection_uuid plus source and destination
 * endpoints. The endpoints reuse CreateConnectionCommandArgs.End, so they carry the same
 * port_uuid, customer_id, tagged and vlan keys as the request. Each vlan holds CTag and STag
 * values, whose JSON shape CTagAdapter and STagAdapter define.
 */
package console.mw.sl.service.schema.v2;

import com.google.gson.annotations.SerializedName;

import console.mw.sl.service.schema.Payload;

public class CreateConnectionPayload extends Payload {
    private static final long serialVersionUID = 5648193573956101875L;

    @SerializedName("connection_uuid")
    private String connectionUuid;
    @SerializedName("source")
    private CreateConnectionCommandArgs.End source;
    @SerializedName("destination")
    private CreateConnectionCommandArgs.End destination;

    public String getConnectionUuid() {
        return connectionUuid;
    }

    public void setConnectionUuid(String connectionUuid) {
        this.connectionUuid = connectionUuid;
    }

    public CreateConnectionCommandArgs.End getSource() {
        return source;
    }

    public void setSource(CreateConnectionCommandArgs.End source) {
        this.source = source;
    }

    public CreateConnectionCommandArgs.End getDestination() {
        return destination;
    }

    public void setDestination(CreateConnectionCommandArgs.End destination) {
        this.destination = destination;
    }
}
