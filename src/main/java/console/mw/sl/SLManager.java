/*
 * Marker supertype of the managers; its only effect is making them Serializable.
 */
package console.mw.sl;

import java.io.Serializable;

public interface SLManager extends Serializable {
}
