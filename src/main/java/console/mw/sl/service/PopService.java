/*
 * Declares lookups of points of presence and metros as full lists, as id lists, or as one item by
 * id. A pop is addressed by both its metro and pop resource ids.
 */
package console.mw.sl.service;

import console.mw.sl.model.pop.Metro;
import console.mw.sl.model.pop.Pop;
import console.mw.sl.service.schema.SLException;

import java.util.List;

public interface PopService extends GenericService{
  public List<Pop> getPops() throws SLException;
  public List<Metro> getMetros() throws SLException;
  public List<String> getMetroIds() throws SLException;
  public Metro getMetro(String metroId) throws SLException;
  public List<String> getPopIds(String metroId) throws SLException;
  public Pop getPop(String metroResourceId, String popResourceId) throws SLException;
}
