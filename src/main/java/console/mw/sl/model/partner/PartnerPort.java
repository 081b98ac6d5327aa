package console.mw.sl.model.partner;

import console.mw.sl.model.port.PortStatus;

/**
 * A port of a partner, such as an AWS interconnect
 * 
 *
 */
public class PartnerPort {
	private String id;
	private String name;
	/**
	 * The speed in Mbps
	 */
	private Integer speed;
	private PortStatus status;

	public PartnerPort(String id, String name, Integer speed, PortStatus status) {
		this.id = id;
		this.name = name;
		this.speed = speed;
		this.status = status;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public Integer getSpeed() {
		return speed;
	}

	public PortStatus getStatus() {
		return status;
	}

	@Override
	public String toString() {
		return "PartnerPort [id=" + id + ", name=" + name + ", speed=" + speed + ", status=" + status + "]";
	}
}
// EOF
