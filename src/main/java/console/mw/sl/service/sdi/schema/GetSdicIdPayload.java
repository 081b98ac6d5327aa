package console.mw.sl.service.sdi.schema;

import java.util.List;

/**
 * The ids of the sdics that match a lookup; null when none does.
 */
public class GetSdicIdPayload extends SdicPayload {
    private static final long serialVersionUID = -7386510296614371058L;

    private List<String> uuids;

    public List<String> getUuids() {
        return uuids;
    }

    public void setUuids(List<String> uuids) {
        this.uuids = uuids;
    }
}
