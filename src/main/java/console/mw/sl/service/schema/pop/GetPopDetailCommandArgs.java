/*
 * Command arguments holding two strings, metro and pop, each read and written through its own
 * accessor pair; neither setter checks its input, so null or empty values pass through unchanged.
 */
package console.mw.sl.service.schema.pop;

import console.mw.sl.service.schema.CommandArgs;

public class GetPopDetailCommandArgs extends CommandArgs {
    private static final long serialVersionUID = -963145151412759379L;

    private String metro;
    private String pop;

    public String getMetro() {
        return metro;
    }

    public void setMetro(String metro) {
        this.metro = metro;
    }

    public String getPop() {
        return pop;
    }

    public void setPop(String pop) {
        this.pop = pop;
    }
}
