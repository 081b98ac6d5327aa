/*
 * Arguments for a peer command: router and peer strings plus a TrafficControl wrapper around a
 * Rate, added on top of what SdicCommandArgs holds.
 */
package console.mw.sl.service.sdi.schema;

import console.mw.sl.service.schema.Rate;

public class AddPeerCommandArgs extends SdicCommandArgs {
    private static final long serialVersionUID = -5681162968210749067L;

    /**
     * Nests the Rate one level, so under Gson's field-name mapping it appears as tc.rate; the
     * package-private field has no accessors and is set only through the constructor.
     */
    public static class TrafficControl {
        Rate rate;

        public TrafficControl(Rate rate) {
            this.rate = rate;
        }
    }

    private String router;
    private String peer;
    private TrafficControl tc;

    public String getRouter() {
        return router;
    }

    /**
     * The parameter is named sdic, but it is stored in router.
     */
    public void setRouter(String sdic) {
        this.router = sdic;
    }

    public String getPeer() {
        return peer;
    }

    public void setPeer(String peer) {
        this.peer = peer;
    }

    public TrafficControl getTc() {
        return tc;
    }

    public void setTc(TrafficControl tc) {
        this.tc = tc;
    }
}
