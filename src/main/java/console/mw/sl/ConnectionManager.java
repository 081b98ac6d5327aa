/*
 * Declares how a connection between two ends is created with a bandwidth from plain or QinQ ends,
 * changed by enabling, disabling, changing its bandwidth or moving it, and destroyed. The boolean
 * results report whether each change succeeded.
 */
package console.mw.sl;

import console.mw.sl.model.connection.Connection;
import console.mw.sl.model.connection.ConnectionEnd;
import console.mw.sl.model.connection.ConnectionType;
import console.mw.sl.model.connection.QinQConnectionEnd;
import console.mw.sl.model.sdic.Bandwidth;

import java.util.List;

public interface ConnectionManager extends SLManager {
    public Connection create(ConnectionEnd a, ConnectionEnd z, Bandwidth bandwidth);
    public Connection create(QinQConnectionEnd a, QinQConnectionEnd z, Bandwidth bandwidth);
    public boolean destroy(Connection connection);
    public boolean disable(Connection connection);
    public boolean enable(Connection connection);
    public boolean setBandwith(Connection connection, Bandwidth bandwidth);
    /**
     * Lists the connection types available between the two pops given by their string ids.
     */
    public List<ConnectionType> checkAvailableConnection(String popA, String popZ);
    public Connection move(Connection connection, String pop, String zone);
}
