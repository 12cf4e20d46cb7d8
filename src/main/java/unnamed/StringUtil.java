package unnamed;

/**
 * Static helpers only; the private constructor prevents instances.
 */
public final class StringUtil {

	private StringUtil() {}

	/**
	 * @return true for null or ""
	 */
	public static boolean isEmpty(final String text) {
		return text == null || text.length() == 0;
	}
}
