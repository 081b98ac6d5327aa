/*
 * Holds the uuid of a newly added peer in an sdic payload; the setter stores the value as given,
 * null included.
 */
package console.mw.sl.service.sdi.schema;

/**
 * The id of the new peer.
 */
public class AddPeerPayload extends SdicPayload {
    private static final long serialVersionUID = 4103418427702187931L;

    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
