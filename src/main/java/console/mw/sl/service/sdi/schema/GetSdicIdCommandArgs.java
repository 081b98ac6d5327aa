/*
 * Lookup arguments holding cer_asn and port_uuid, whose snake_case field names serve directly as
 * JSON keys; it extends CommandArgs directly rather than SdicCommandArgs.
 */
package console.mw.sl.service.sdi.schema;

import console.mw.sl.service.schema.CommandArgs;

public class GetSdicIdCommandArgs extends CommandArgs {
    private static final long serialVersionUID = 5911951549998283368L;

    private Long cer_asn;
    private String port_uuid;

    public Long getCer_asn() {
        return cer_asn;
    }

    public void setCer_asn(Long cer_asn) {
        this.cer_asn = cer_asn;
    }

    public String getPort_uuid() {
        return port_uuid;
    }

    public void setPort_uuid(String port_uuid) {
        this.port_uuid = port_uuid;
    }
}
