/*
 * Serializable base type that payload classes extend; it declares no fields of its own.
 */
package console.mw.sl.service.schema;

import java.io.Serializable;

public abstract class Payload implements Serializable {
	private static final long serialVersionUID = 4321960686621426360L;

}
