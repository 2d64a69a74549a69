/*
 * Static helpers that read and write the editor's settings in the preferences from
 * SettingsActivity.getPrefs. Size getters fall back to integer resources when nothing is saved.
 * The slider message falls back to a default text chosen by whether gestures are enabled. Each
 * save method commits one value synchronously.
 */
package phone.lock.screen.free.editor;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import phone.lock.screen.free.DimenIds;
import phone.lock.screen.free.SettingsActivity;
import phone.lock.screen.free.StringRes;

final class EditorSettings {

	public static boolean isTimeFormat(Context context) {
		return SettingsActivity.getPrefs(context).getBoolean("time_format", true);
	}

	public static float getTimeSize(Context context) {
	    return getFloatSetting(context, "time_size", DimenIds.default_time_size);
	}

	/**
	 * -1 is the default passed to getFloat, so an unset key, like any negative stored value, falls
	 * back to the resource integer.
	 */
	private static float getFloatSetting(Context context, String prefName, int defValueId) {
	    float fontSize = SettingsActivity.getPrefs(context).getFloat(prefName, -1);
	    if (fontSize < 0) {
	        fontSize = context.getResources().getInteger(defValueId);
	    }
	    return fontSize;
	}

	/**
	 * Lowers a size by 1 but never to zero or below. For example, 5 becomes 4, 1 stays 1 because 0
	 * is not greater than 0, and 0.5 stays 0.5.
	 */
	public static float shrink(float fontSize) {
	    float newFontSize = fontSize - 1;
	    if (newFontSize > 0) {
	        fontSize = newFontSize;
	    }
	    return fontSize;
	}

	public static String getDateFormat(Context context) {
		return SettingsActivity.getPrefs(context).getString("date_format2", "0");
	}

	public static float getDateSize(Context context) {
	    return getFloatSetting(context, "date_size", DimenIds.default_date_size);
	}

	/**
	 * Null and empty stored text both mean no custom message. Only the returned text falls back to
	 * the gesture or slide default; the stored value is left unchanged.
	 */
	public static String getSliderMessage(Context context) {	
	    String r = getStoredSliderMessage(context);
		if (r == null || r.isEmpty()) {
			if (SettingsActivity.isGestureEnabled(context)) {
				r = context.getString(StringRes.default_slider_message_gesture);
			} else {
				r = context.getString(StringRes.default_slider_message_slide);
			}
		}
		return r;
	}

    /**
     * Returns the raw saved text with no default, or null if nothing was ever saved, so an editor
     * field can start empty and show its hint.
     */
    public static String getStoredSliderMessage(Context context) {
        return SettingsActivity.getPrefs(context).getString("slider_message", null);
    }

    public static float getSliderSize(Context context) {
        return getFloatSetting(context, "slider_size", DimenIds.default_slider_size);
    }

	public static boolean isShowBattery(Context context) {
		return SettingsActivity.getPrefs(context).getBoolean("show_battery", true);
	}

	public static float getBatterySize(Context context) {
	    return getFloatSetting(context, "battery_size", DimenIds.default_battery_size);
	}

	/**
	 * Adds vertical centering and drops bottom alignment, since both fix the vertical position;
	 * horizontal rules and margins are kept.
	 */
	static void centerVertically(View view) {
	    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
	    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
	    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
	    view.setLayoutParams(layoutParams);
	}

	/**
	 * commit writes synchronously and returns only after the value is stored; each save method
	 * below works the same way.
	 */
	static void saveBoolean(Context context, String key, boolean value) {
	    SharedPreferences.Editor editor = SettingsActivity.getPrefs(context).edit();
	    editor.putBoolean(key, value);
	    editor.commit();
	}

	static void saveInt(Context context, String key, int value) {
	    SharedPreferences.Editor editor = SettingsActivity.getPrefs(context).edit();
	    editor.putInt(key, value);
	    editor.commit();
	}

	static void saveFloat(Context context, String key, float value) {
	    SharedPreferences.Editor editor = SettingsActivity.getPrefs(context).edit();
	    editor.putFloat(key, value);
	    editor.commit();
	}

	static void saveString(Context context, String key, String value) {
	    SharedPreferences.Editor editor = SettingsActivity.getPrefs(context).edit();
	    editor.putString(key, value);
	    editor.commit();
	}

}
