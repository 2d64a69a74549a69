package mastercorp.common.utils;

import android.content.Context;

/**
 * Reads the settings kept in the "ui" preferences file.
 */
public final class PreferenceUtils {

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		return context.getSharedPreferences("ui", Context.MODE_PRIVATE).getBoolean(key, defValue);
	}
}
