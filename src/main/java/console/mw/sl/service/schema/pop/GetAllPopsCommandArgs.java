package console.mw.sl.service.schema.pop;

import console.mw.sl.service.schema.CommandArgs;

/**
 * Arguments for listing pop ids; a null metro lists every pop.
 */
public class GetAllPopsCommandArgs extends CommandArgs {
    private static final long serialVersionUID = 1480364245651935512L;

    private String metro;

    public String getMetro() {
        return metro;
    }

    public void setMetro(String metro) {
        this.metro = metro;
    }
}
