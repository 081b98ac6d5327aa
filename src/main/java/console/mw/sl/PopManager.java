/*
 * Extends the liveness check with lookups of pops and metros. Pops are listed overall or addressed
 * by a metro id plus a pop id.
 */
package console.mw.sl;

import console.mw.sl.model.pop.Metro;
import console.mw.sl.model.pop.Pop;

import java.util.List;

public interface PopManager extends GenericManager {

    public List<Pop> getPops();

    public List<Metro> getMetros();
    public List<String> getMetroIds();
    public Metro getMetro(String metroId);

    public List<String> getPopIds(String metroId);
    public Pop getPop(String metroId, String popId);
}
