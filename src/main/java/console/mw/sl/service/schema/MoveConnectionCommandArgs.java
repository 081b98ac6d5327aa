/*
 * Arguments for moving a connection from one port to another. They inherit port_uuid from the
 * switch arguments and add identifiers for the connection, the old port and the new port, each
 * under its snake_case JSON key.
 */
package console.mw.sl.service.schema;

import com.google.gson.annotations.SerializedName;

/**
 * 
	"command_args": {
		"port_uuid": "string",
		"connection_uuid": "string",
		"old_port_uuid": "string",
		"new_port_uuid": "string"
	}
 *
 */
public class MoveConnectionCommandArgs extends SwitchCommandArgs {
	private static final long serialVersionUID = 7274966848053204213L;
	
	@SerializedName("connection_uuid")		private String connectionUuid;
	@SerializedName("old_port_uuid")		private String oldPortUuid;
	@SerializedName("new_port_uuid")		private String newPortUuid;
	
	public String getConnectionUuid() {
		return connectionUuid;
	}
	public void setConnectionUuid(String connectionUuid) {
		this.connectionUuid = connectionUuid;
	}
	
	public String getOldPortUuid() {
		return oldPortUuid;
	}
	public void setOldPortUuid(String oldPortUuid) {
		this.oldPortUuid = oldPortUuid;
	}
	public String getNewPortUuid() {
		return newPortUuid;
	}
	public void setNewPortUuid(String newPortUuid) {
		this.newPortUuid = newPortUuid;
	}
	
	@Override
	public String toString() {
		// Lists only the three fields declared here; the inherited port_uuid is not included.
		return "MoveConnectionCommandArgs [connectionUuid=" + connectionUuid + ", oldPortUuid=" + oldPortUuid + ", newPortUuid=" + newPortUuid + "]";
	}
}
