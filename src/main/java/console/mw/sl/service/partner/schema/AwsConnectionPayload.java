/*
 * Carries one AwsConnection as a response payload. The field has no serialized-name annotation, so
 * when it is serialized by field name it appears under the key "connection".
 */
package console.mw.sl.service.partner.schema;

import console.mw.sl.service.schema.Payload;

public class AwsConnectionPayload extends Payload {
    private static final long serialVersionUID = 5648193573956101875L;
    private AwsConnection connection;

    public AwsConnection getConnection() {
        return connection;
    }

    public void setConnection(AwsConnection connection) {
        this.connection = connection;
    }

    @Override
    public String toString() {
        return "ReadConnectionPayload [connection=" + connection + "]";
    }

}
