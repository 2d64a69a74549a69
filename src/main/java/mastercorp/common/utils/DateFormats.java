package mastercorp.common.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The date formats the user picks from; a format is stored as its position in this list.
 */
public final class DateFormats {

	private static final String[] PATTERNS = { "EEEE, MMMM d", "EEE, d MMM", "d MMMM yyyy",
			"MM/dd/yyyy", "dd/MM/yyyy", "yyyy-MM-dd" };

	/**
	 * Today's date in each format.
	 */
	public static String[] getLabels(Context context) {
		String[] labels = new String[PATTERNS.length];
		Date now = new Date();
		for (int i = 0; i < labels.length; i++) {
			labels[i] = format(String.valueOf(i), now);
		}
		return labels;
	}

	/**
	 * Formats the date by the format at the given position; one past the list uses the first.
	 */
	static String format(String position, Date date) {
		int index = Integer.parseInt(position);
		String pattern = PATTERNS[index < PATTERNS.length ? index : 0];
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
	}
}
