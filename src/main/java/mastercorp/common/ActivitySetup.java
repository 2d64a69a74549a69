package mastercorp.common;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import mastercorp.common.utils.PreferenceUtils;

public final class ActivitySetup {

	/**
	 * Gives the screen the lock screen's look: no title, and full screen unless the status bar
	 * is to be shown. Called before setContentView.
	 */
	public static void apply(Activity activity) {
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (!PreferenceUtils.getBoolean(activity, "show_status_bar", true)) {
			activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}
}
