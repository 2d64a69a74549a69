package mastercorp.common.utils;

import android.content.Context;
import android.net.Uri;
import android.preference.RingtonePreference;
import android.provider.Settings;
import android.util.AttributeSet;

/**
 * Where the user chooses a sound. It stores the sound's uri, or an empty value for silence.
 */
public class SoundPreference extends RingtonePreference {

	public SoundPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static Uri toLockSoundUri(String value) {
		return toUri(value);
	}

	public static Uri toUnlockSoundUri(String value) {
		return toUri(value);
	}

	public static Uri toErrorSoundUri(String value) {
		return toUri(value);
	}

	/**
	 * Nothing stored gives the default sound; chosen silence gives none.
	 */
	private static Uri toUri(String value) {
		if (value == null) {
			return Settings.System.DEFAULT_NOTIFICATION_URI;
		}
		return value.isEmpty() ? null : Uri.parse(value);
	}
}
