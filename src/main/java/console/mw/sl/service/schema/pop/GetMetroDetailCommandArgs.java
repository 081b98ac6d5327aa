package console.mw.sl.service.schema.pop;

import console.mw.sl.service.schema.CommandArgs;

/**
 * Arguments for metro details; a null metro asks for every metro.
 */
public class GetMetroDetailCommandArgs extends CommandArgs {
    private static final long serialVersionUID = -4209471583637710563L;

    private String metro;

    public String getMetro() {
        return metro;
    }

    public void setMetro(String metro) {
        this.metro = metro;
    }
}
