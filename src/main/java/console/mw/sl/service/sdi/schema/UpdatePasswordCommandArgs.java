/*
 * Command arguments made of a router string and a password string; each setter stores its value
 * unchecked, so null or empty values pass through to whatever sends them.
 */
package console.mw.sl.service.sdi.schema;

import console.mw.sl.service.schema.CommandArgs;

public class UpdatePasswordCommandArgs extends CommandArgs {
    private static final long serialVersionUID = 8805347011569130211L;

    private String router;
    private String password;

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
