/*
 * Supplies a username and password plus a keystore and its password.
 */
package console.mw.sl;

public interface Credentials {
    public String getUsername();
    public String getPassword();
    public String getKeystore();
    public String getKeystorePassword();
}
