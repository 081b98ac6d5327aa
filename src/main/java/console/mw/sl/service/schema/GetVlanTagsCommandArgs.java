/*
 * Holds one port identifier as command arguments, which Gson writes under the port_uuid key.
 */
package console.mw.sl.service.schema;

import com.google.gson.annotations.SerializedName;

/**
 * "command_args": {
		    "port_uuid": "string"
	  	}
 */
public class GetVlanTagsCommandArgs extends CommandArgs {
	private static final long serialVersionUID = 4614115055263169524L;

	@SerializedName("port_uuid")	private String portUuid;

	public String getPortUuid() {
		return portUuid;
	}

	public void setPortUuid(String portUuid) {
		this.portUuid = portUuid;
	}
}
