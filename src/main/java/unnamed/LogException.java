package unnamed;

/**
 * Thrown when a log message can't be written.
 */
public final class LogException extends Exception {

	/**
	 * Keeps only the text of the wrapped exception, not the exception itself.
	 */
	public LogException(final String message) {
		super(message);
	}
}
