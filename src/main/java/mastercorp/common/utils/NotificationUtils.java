package mastercorp.common.utils;

import android.content.Context;

public final class NotificationUtils {

	/**
	 * Stores whether the locker shows its notification; LockerService reads it on its
	 * notification action.
	 */
	public static void setEnabled(Context context, boolean enabled) {
		context.getSharedPreferences("ui", Context.MODE_PRIVATE).edit()
				.putBoolean("notification", enabled).commit();
	}
}
