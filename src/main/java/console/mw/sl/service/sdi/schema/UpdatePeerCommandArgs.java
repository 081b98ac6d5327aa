package console.mw.sl.service.sdi.schema;

import console.mw.sl.service.schema.Rate;

/**
 * The rate of a peer; no rate clears it.
 */
public class UpdatePeerCommandArgs extends SdicCommandArgs {
    private static final long serialVersionUID = 2117394050713328262L;

    private Rate rate;

    public Rate getRate() {
        return rate;
    }

    public void setRate(Rate rate) {
        this.rate = rate;
    }
}
