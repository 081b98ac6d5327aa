package console.mw.sl.model.connection;

/**
 * A VLAN tag of a connection end
 * 
 *
 */
public class Vlan {
	/**
	 * The tag id
	 */
	private int tag;

	public Vlan(int tag) {
		this.tag = tag;
	}

	public int getTag() {
		return tag;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	@Override
	public String toString() {
		return "Vlan [tag=" + tag + "]";
	}

	/**
	 * A range of customer tags, both ends included; from 10 to 10 is the single tag 10.
	 */
	public static class TagRange {
		private Integer from;
		private Integer to;

		public TagRange(Integer from, Integer to) {
			this.from = from;
			this.to = to;
		}

		public int getFrom() {
			return from;
		}

		public int getTo() {
			return to;
		}

		@Override
		public String toString() {
			return "TagRange [from=" + from + ", to=" + to + "]";
		}
	}
}
// EOF
