/*
 * Holds the one field that connection arguments share, sent under the key connection_uuid.
 * Subclasses such as LimitConnectionCommandArgs add their own fields and append this toString to
 * theirs.
 */
package console.mw.sl.service.schema;

import com.google.gson.annotations.SerializedName;

/**
 * Base for connection-targeted arguments.
 */
public class ConnectionCommandArgs extends CommandArgs {
	private static final long serialVersionUID = 1846028151360715329L;

	@SerializedName("connection_uuid")
	private String connectionUuid;

	public String getConnectionUuid() {
		return connectionUuid;
	}

	public void setConnectionUuid(String connectionUuid) {
		this.connectionUuid = connectionUuid;
	}

	@Override
	public String toString() {
		return "ConnectionCommandArgs [connectionUuid=" + connectionUuid + "]";
	}
}
