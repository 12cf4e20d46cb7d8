package unnamed;

import java.util.Date;

/**
 * Used for static log functions. Without a sink, messages are printed
 * to standard output.
 */
public final class Log {
	
	private Log() {}

	private static LogSink sink;
	private static int logLevel = 1;

	/**
	 * Initializes the Log and defines a sink for the logged output.
	 * 
	 * @param logSink
	 *            the sink to which log messages are sent
	 * @param logLevel
	 *            defines which debug output is displayed
	 */
	public static void init(final LogSink logSink, final int logLevel) {
		Log.sink = logSink;

		setLogLevel(logLevel);

		// Logged at the level just set, so it always passes the logLevel >= level check.
		log(logLevel, "INITLOG", "---------");
	}
	
	public static void close() {
		sink.close();
	}

	/**
	 * Sets the log level
	 * 
	 * @param newLogLevel
	 *            defines which debug output is displayed
	 */
	public static void setLogLevel(final int newLogLevel) {
		Log.logLevel = newLogLevel;

		// level 2 keeps a larger log
		if (Log.logLevel != -1 && sink != null) {
			if (newLogLevel == 2) {
				LogSink.setMaxSize(10240);
			} else {
				LogSink.setMaxSize(5120);
			}
		}
	}

	public static int getLogLevel() {
		return Log.logLevel;
	}

	/**
	 * Log error without stacktrace
	 * 
	 * @param string text to log
	 */
	public static void error(final String string) {
		log(0, "ERROR", string);
	}

	public static void errorFrom(final Object object, final String string) {
		log(0, "ERROR", "[" + object.getClass().getName() + "] " + string);
	}

	private static void log(final int level, final String prefix, final String text) {
		// Lower numbers are more important: errors use 0 and show at any level except -1.
		if (logLevel >= level) {
			try {
				if (sink != null) {
					sink.write(prefix, text);
				} else {
					System.out.print(DateUtil.format(new Date()));
					System.out.print(" [" + prefix + "] ");
					System.out.println(text);
				}
			} catch (final LogException e) {
				e.printStackTrace();
			}
		}
	}
}
