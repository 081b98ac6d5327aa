package console.mw.sl.toolkit;

/**
 * Null checks over several values at once.
 */
public class ObjectToolkit {

	/**
	 * True when any of the objects is null.
	 */
	public static boolean oneIsNull(Object... objects) {
		for (Object object : objects) {
			if (object == null)
				return true;
		}
		return false;
	}

	/**
	 * True when any of the strings is null or empty.
	 */
	public static boolean oneIsNullOrEmpty(String... strings) {
		for (String string : strings) {
			if (string == null || string.isEmpty())
				return true;
		}
		return false;
	}
}
