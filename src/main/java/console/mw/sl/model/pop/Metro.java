/*
 * A mutable record: id and name start null, are filled through the setters, and toString prints
 * both.
 */
package console.mw.sl.model.pop;

/**
 * A metro area that groups pops
 * 
 *
 */
public class Metro {
	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return "Metro [id=" + id + ", name=" + name + "]";
	}
}
// EOF
