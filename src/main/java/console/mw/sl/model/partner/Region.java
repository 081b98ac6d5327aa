/*
 * The constructor sets all three fields and there are no setters, so a Region keeps the uuid, name
 * and full name it was built with.
 */
package console.mw.sl.model.partner;

/**
 * A region where a partner serves connections
 * 
 *
 */
public class Region {
	private String uuid;
	private String name;
	private String fullName;

	public Region(String uuid, String name, String fullName) {
		this.uuid = uuid;
		this.name = name;
		this.fullName = fullName;
	}

	public String getUuid() {
		return uuid;
	}

	public String getName() {
		return name;
	}

	public String getFullName() {
		return fullName;
	}

	@Override
	public String toString() {
		return "Region [uuid=" + uuid + ", name=" + name + ", fullName=" + fullName + "]";
	}
}
// EOF
