/*
 * Arguments for allocating a port, whose four fields are mapped to the snake case keys
 * customer_id, pop_uuid, port_speed and is_nsp. All four start null and are set one by one.
 */
package console.mw.sl.service.schema;

import com.google.gson.annotations.SerializedName;

public class AllocatePortCommandArgs extends CommandArgs {
	private static final long serialVersionUID = -2472935061843752158L;

	@SerializedName("customer_id")
	private String customerId;
	@SerializedName("pop_uuid")
	private String popUuid;
	/**
	 * The speed in Mbps, boxed so that a missing value stays null.
	 */
	@SerializedName("port_speed")
	private Integer portSpeed;
	/**
	 * Boolean, not boolean, so a flag that was never set stays null instead of reading as false.
	 */
	@SerializedName("is_nsp")
	private Boolean isNsp;

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getPopUuid() {
		return popUuid;
	}

	public void setPopUuid(String popUuid) {
		this.popUuid = popUuid;
	}

	public Integer getPortSpeed() {
		return portSpeed;
	}

	public void setPortSpeed(Integer portSpeed) {
		this.portSpeed = portSpeed;
	}

	public Boolean getIsNsp() {
		return isNsp;
	}

	public void setIsNsp(Boolean isNsp) {
		this.isNsp = isNsp;
	}

	@Override
	public String toString() {
		return "AllocatePortCommandArgs [customerId=" + customerId + ", popUuid=" + popUuid + ", portSpeed="
				+ portSpeed + ", isNsp=" + isNsp + "]";
	}
}
