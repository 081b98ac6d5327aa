/*
 * Holds two port identifiers as command arguments. Gson annotations write them to JSON as
 * port1_uuid and port2_uuid, and the plain getters and setters apply no checks, so null or equal
 * values pass through unchanged.
 */
package console.mw.sl.service.schema;

import com.google.gson.annotations.SerializedName;

/**
 *
 * 	"command_args": {
	        			"port1_uuid": "string",
	            	 	"port2_uuid": "string"
	      			}
	          		
 */
public class GetConnectionTypeCommandArgs extends CommandArgs {
	private static final long serialVersionUID = 7274966848053204213L;
	
	@SerializedName("port1_uuid")	private String port1Uuid;
	@SerializedName("port2_uuid")	private String port2Uuid;
	
	public String getPort1Uuid() {
		return port1Uuid;
	}
	public void setPort1Uuid(String port1Uuid) {
		this.port1Uuid = port1Uuid;
	}
	public String getPort2Uuid() {
		return port2Uuid;
	}
	public void setPort2Uuid(String port2Uuid) {
		this.port2Uuid = port2Uuid;
	}
}
