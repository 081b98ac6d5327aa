/*
 * Lists the lifecycle states of an AWS connection and translates each one into the port status and
 * connection status types of the model layer.
 */
package console.mw.sl.service.partner.schema;

import console.mw.sl.model.connection.ConnectionStatus;
import console.mw.sl.model.port.PortStatus;

public enum AwsConnectionStatus {
    ordering,
    requested,
    pending,
    available,
    down,
    deleting,    
    deleted,
    rejected;
    
    /**
     * Only available and down have a port equivalent; every other state, including pending and
     * deleted, reports UNKNOWN.
     */
    public PortStatus getPortStatus() {
        switch(this) {
        case available:
            return PortStatus.ENABLED;
        case down:
            return PortStatus.DISABLED;
        default:
            return PortStatus.UNKNOWN;
        }
    }
    
    /**
     * Each of the eight constants has its own case, so the default branch is reached only by a
     * constant without a case of its own. Both deleting and deleted map to DESTROIED.
     */
    public ConnectionStatus getConnectionStatus() {
        switch(this) {
        case available:
            return ConnectionStatus.ENABLED;
        case down:
            return ConnectionStatus.DISABLED;
        case ordering:
        case requested:
        case pending:
            return ConnectionStatus.PENDING;
        case deleting:
        case deleted:
            return ConnectionStatus.DESTROIED;
        case rejected:
            return ConnectionStatus.REJECTED;
        default:
            return ConnectionStatus.UNKNOWN;
        }
    }
}
