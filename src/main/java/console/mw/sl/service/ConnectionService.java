/*
 * Declares the connection life-cycle operations that fail with SLException. A connection is
 * created between two ends, plain or QinQ, with a bandwidth in kbps. It is then destroyed,
 * disabled, enabled, re-rated or moved by its connection id. A port pair can also be asked for its
 * possible connection types.
 */
package console.mw.sl.service;

import console.mw.sl.model.connection.Connection;
import console.mw.sl.model.connection.ConnectionEnd;
import console.mw.sl.model.connection.QinQConnectionEnd;
import console.mw.sl.service.schema.SLException;

import java.util.List;

public interface ConnectionService {
  public Connection create(ConnectionEnd srcEnd, ConnectionEnd destEnd, Long kbps) throws SLException;
  public Connection create(QinQConnectionEnd srcEnd, QinQConnectionEnd destEnd, Long kbps) throws SLException;
  public boolean destroy(String connectionId) throws SLException;
  public boolean disable(String connectionId) throws SLException;
  public boolean enable(String connectionId) throws SLException;
  /**
   * In ConnectionServiceImpl, a null kbps clears the rate limit rather than setting one.
   */
  public boolean update(String connectionId, Long kbps) throws SLException;
  public List<String> getConnectionType(String srcPortId, String destPortId) throws SLException;
  public Connection move(String connectionId, String srcPortId, String destPortId) throws SLException;
}
