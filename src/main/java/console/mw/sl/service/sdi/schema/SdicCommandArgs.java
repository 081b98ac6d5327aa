package console.mw.sl.service.sdi.schema;

import console.mw.sl.service.schema.CommandArgs;

/**
 * Names the sdic, or the peer, a command is for.
 */
public class SdicCommandArgs extends CommandArgs {
    private static final long serialVersionUID = -1305437760258925684L;

    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        return "SdicCommandArgs [uuid=" + uuid + "]";
    }
}
