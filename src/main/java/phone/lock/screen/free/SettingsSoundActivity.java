/*
 * Sound settings screen bound to the shared ui preference file, plus static getters used by the
 * lock, gesture and password screens: whether sound is on and which sounds to play on lock, unlock
 * and error. Each getter opens the file itself and passes the stored string, or null, to
 * SoundPreference to get a Uri.
 */
package phone.lock.screen.free;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import mastercorp.common.utils.SoundPreference;

public class SettingsSoundActivity extends PreferenceActivity {
	
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		
		getPreferenceManager().setSharedPreferencesName(SettingsActivity.PREFS_FILENAME);
		addPreferencesFromResource(R.xml.settings_sound);
		// Subclass hook, called after the preferences are loaded; SettingsSoundActivityFree sets a
		// banner layout here.
		setupContent();
	}
	
	protected void setupContent() {
	}
	
	public static boolean isSoundEnabled(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(SettingsActivity.PREFS_FILENAME, Context.MODE_PRIVATE);
		// Sound counts as on when the key has never been stored.
		return prefs.getBoolean("enable_sound", true);
	}
	
	public static Uri getLockSoundUri(Context context) {
		// Lock and unlock keys come from string resources while the error sound uses a fixed key;
		// a missing entry passes null to the SoundPreference converter.
		String key = context.getString(R.string.lock_sound_key);
		SharedPreferences prefs = context.getSharedPreferences(SettingsActivity.PREFS_FILENAME, Context.MODE_PRIVATE);
		return SoundPreference.toLockSoundUri(prefs.getString(key, null));
	}
	
	public static Uri getUnlockSoundUri(Context context) {
		String key = context.getString(R.string.unlock_sound_key);
		SharedPreferences prefs = context.getSharedPreferences(SettingsActivity.PREFS_FILENAME, Context.MODE_PRIVATE);
		return SoundPreference.toUnlockSoundUri(prefs.getString(key, null));
	}
	
	public static Uri getErrorSoundUri(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(SettingsActivity.PREFS_FILENAME, Context.MODE_PRIVATE);
		return SoundPreference.toErrorSoundUri(prefs.getString("error_sound", null));
	}	
}
