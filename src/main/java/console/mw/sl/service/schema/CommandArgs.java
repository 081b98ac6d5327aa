/*
 * Serializable base that command argument classes extend with their own fields; it declares no
 * fields itself.
 */
package console.mw.sl.service.schema;

import java.io.Serializable;

public class CommandArgs implements Serializable {

    private static final long serialVersionUID = 7235629444400142959L;

}
