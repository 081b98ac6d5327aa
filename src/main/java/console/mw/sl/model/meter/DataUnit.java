package console.mw.sl.model.meter;

/**
 * The unit of meter volumes: its name and the number of bits in one unit
 * 
 *
 */
public class DataUnit {
	/**
	 * The unit name, such as "bytes"
	 */
	private String name;
	/**
	 * The bits in one unit, such as 8 for bytes
	 */
	private long bits;

	/**
	 * Creates and initializes this {@link DataUnit} object
	 * 
	 * @param name
	 * @param bits
	 */
	public DataUnit(String name, long bits) {
		this.name = name;
		this.bits = bits;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the bits in one unit
	 */
	public long getBits() {
		return bits;
	}

	@Override
	public String toString() {
		return "DataUnit [name=" + name + ", bits=" + bits + "]";
	}
}
// EOF
