package unnamed;

import java.util.Calendar;
import java.util.Date;

public final class DateUtil {

	private DateUtil() {}

	/**
	 * Formats a date as <code>yyyy-MM-dd HH:mm:ss</code>.
	 * 
	 * @param date the date to format
	 * @return the formatted date
	 */
	public static String format(final Date date) {
		final Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// Calendar.MONTH is zero-based, hence the + 1.
		final int[] values = { cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH),
				cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND) };
		final StringBuffer text = new StringBuffer().append(cal.get(Calendar.YEAR));
		for (int i = 0; i < values.length; i++) {
			// "-- ::".charAt(i) is the separator before value i: two dashes, a space, two colons.
			// Values below 10 get a zero, so 7 becomes "07".
			text.append("-- ::".charAt(i)).append(values[i] < 10 ? "0" : "").append(values[i]);
		}
		return text.toString();
	}
}
