/*
 * Main settings screen, plus the static accessors for the shared preference file "ui" that the
 * other screens here read. onCreate migrates an old preference file name, binds the preference XML
 * to that file, brings LockerService in line with the enable_locker checkbox and routes preference
 * clicks. Gesture and password changes go through GestureActivity and PasswordActivity via
 * startActivityForResult. Checkboxes and titles are refreshed from stored values only when those
 * screens return OK. Dialogs prompt for a first gesture and, once gesture lock is on, for a
 * recovery password.
 */
package phone.lock.screen.free;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.gesture.Gesture;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import java.io.File;

import mastercorp.common.LockerNotificationActivity;
import mastercorp.common.LockerService;
import mastercorp.common.bg.BackgroundActivity;
import mastercorp.common.utils.NotificationUtils;
import mastercorp.common.utils.PreferenceUtils;

import phone.lock.screen.free.editor.EditorActivity;
import phone.lock.screen.free.gesture.GestureStorage;

public class SettingsActivity extends PreferenceActivity implements
		Preference.OnPreferenceClickListener {

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Only the task's root instance sets anything up; any other instance finishes with nothing
		// loaded.
		if (!isTaskRoot()) {
			finish();

		} else {
			// Renames a preference file named after this class to ui.xml so its settings land in
			// PREFS_FILENAME; this has to happen before the preferences below are loaded.
			File sharedPrefsDir = new File(getApplicationInfo().dataDir,
			"shared_prefs");
			if (sharedPrefsDir.exists()) {
				File oldSharedPrefsFile = new File(sharedPrefsDir,
						SettingsActivity.class.getName()+ ".xml");
				if (oldSharedPrefsFile.exists()) {
					oldSharedPrefsFile.renameTo(new File(sharedPrefsDir, "ui.xml"));
				}
			}

			Fabric.with(this, new Crashlytics());

			// Binds the XML preferences to the same ui file that the static getters read.
			getPreferenceManager().setSharedPreferencesName(PREFS_FILENAME);
			addPreferencesFromResource(R.xml.settings);
			
			// Subclass hook, run after the preferences are loaded; SettingsActivityFree installs a
			// banner layout here.
			setupContent();

			CheckBoxPreference enableLocker = (CheckBoxPreference) findPreference("enable_locker");
			// Brings LockerService in line with the stored checkbox every time this screen is
			// created.
			if (enableLocker.isChecked()) {
				LockerService.enable(this, false);
			} else {
				LockerService.disable(this, false);
			}
			enableLocker.setOnPreferenceClickListener(this);
			findPreference("lock").setOnPreferenceClickListener(this);
			findPreference("enable_gesture").setOnPreferenceClickListener(this);
			findPreference("change_gesture").setOnPreferenceClickListener(this);
			findPreference("password").setOnPreferenceClickListener(this);
			findPreference("notification").setOnPreferenceClickListener(this);
			findPreference("change_background").setOnPreferenceClickListener(this);
			findPreference("tds").setOnPreferenceClickListener(this);
			findPreference("sound_settings").setOnPreferenceClickListener(this);
			updatePasswordTitle();
			updateKeypadIconState();

			SharedPreferences prefs = getPrefs(this);

			// gesture_created_ever is set only by saveGesture, so this prompt shows on each
			// creation until a gesture has been saved once.
			if (!prefs.getBoolean("gesture_created_ever", false)) {
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
				alertDialog.setTitle("Create your first gesture");
				alertDialog
						.setMessage("Please create your first gesture to enable gesture lock.");
				FirstGestureListener firstGestureListener = new FirstGestureListener(
						this);
				alertDialog.setPositiveButton(android.R.string.ok,
						firstGestureListener);
				alertDialog.setNegativeButton(android.R.string.cancel,
						firstGestureListener);
				alertDialog.show();
			}

			// Can show together with the first-gesture prompt, but it also needs gesture lock to
			// be on already.
			showRecoveryPasswordDialog();
		}
	}
	
	protected void setupContent() {
	}

	private void showRecoveryPasswordDialog() {
		if (!isGestureEnabled(this))
			return;

		SharedPreferences prefs = getPrefs(this);
		if (prefs.getBoolean("password_created_ever", false))
			return;

		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setTitle("Add recovery password");
		alertDialog
				.setMessage("Add a recovery password to regain access to your phone if you forget your gesture and are locked out.");
		RecoveryDialogListener passwordListener = new RecoveryDialogListener(
				this);
		alertDialog.setPositiveButton(android.R.string.ok, passwordListener);
		alertDialog.setNegativeButton(android.R.string.cancel,
				passwordListener);
		alertDialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Non-OK results are ignored, so nothing here is refreshed after a cancel.
		if (resultCode != RESULT_OK)
			return;

		if (requestCode == REQUEST_ACTIVITY_GESTURE) {
			int gestureState = data.getIntExtra("extra.GESTURE_STATE", -1);
			// Create (0) and disable (21) change whether gesture lock is on, so the checkbox is
			// set from the stored flag instead of being flipped.
			if (gestureState == 0 || gestureState == 21) {
				CheckBoxPreference enableGesture = (CheckBoxPreference) findPreference("enable_gesture");
				enableGesture.setChecked(isGestureEnabled(this));
				updateKeypadIconState();
				
			} else if (gestureState == 24) {
				// An OK for mode 24 means the check passed: the service is turned off, and the
				// checkbox the click handler had kept ticked is cleared.
				LockerService.disable(this, true);
				CheckBoxPreference enableLocker = (CheckBoxPreference) findPreference("enable_locker");
				enableLocker.setChecked(false);
			}

			// After a gesture is created or changed, prompts for a recovery password unless one
			// was ever saved.
			if (gestureState == 0 || gestureState == 1) {
				showRecoveryPasswordDialog();
			}
		} else if (requestCode == REQUEST_ACTIVITY_PASSWORD) {
			updatePasswordTitle();
			updateKeypadIconState();
		}
	}

	private void updatePasswordTitle() {
		Preference p = findPreference("password");
		p.setTitle(getString(getPassword(this) == null ? R.string.add_password
				: R.string.change_password));
	}

	private void updateKeypadIconState() {
		// createButton reads keypad_icon for the buttons that switch between the gesture and
		// password screens, so it only matters when gesture lock and a password both exist.
		boolean enabled = isGestureEnabled(this) && getPassword(this) != null;
		findPreference("keypad_icon").setEnabled(enabled);
	}

	@Override
	@SuppressWarnings("deprecation")
	public boolean onPreferenceClick(Preference preference) {
		String key = preference.getKey();
		if ("enable_locker".equals(key)) {
			CheckBoxPreference enableLocker = (CheckBoxPreference) preference;
			// The checkbox already shows its new value when this listener runs.
			if (enableLocker.isChecked()) {
				LockerService.enable(this, true);
			} else {
				if (isGestureEnabled(this)) {
					// Disabling the locker needs the gesture first
					enableLocker.setChecked(true);

					// GestureActivity reports OK back to onActivityResult, which then disables the
					// service and clears the tick.
					Intent intent = new Intent(this, GestureActivity.class);
					intent.putExtra("extra.GESTURE_STATE", 24);
					startActivityForResult(intent,
							REQUEST_ACTIVITY_GESTURE);
				} else {
					LockerService.disable(this, true);
				}
			}
		} else if ("lock".equals(key)) {
			LockerService.lockNow(this);
		} else if ("enable_gesture".equals(key)) {
			// The checkbox only changes once the gesture screen reports success
			CheckBoxPreference enableGesture = (CheckBoxPreference) preference;
			// Undoes the toggle the click just made. Example: with gesture lock off the user ticks
			// the box; it reads checked, is set back to unchecked, and mode 0 (create) is sent.
			// With lock on, it is put back to checked and mode 21 (verify and disable) is sent.
			enableGesture.setChecked(!enableGesture.isChecked());
			Intent intent = new Intent(this, GestureActivity.class);
			intent.putExtra("extra.GESTURE_STATE",
					enableGesture.isChecked() ? 21 : 0);
			startActivityForResult(intent, REQUEST_ACTIVITY_GESTURE);
		} else if ("change_gesture".equals(key)) {
			Intent intent = new Intent(this, GestureActivity.class);
			intent.putExtra("extra.GESTURE_STATE", 1);
			startActivityForResult(intent, REQUEST_ACTIVITY_GESTURE);
		} else if ("password".equals(key)) {
			Intent intent = new Intent(this, PasswordActivity.class);
			intent.putExtra("extra.PASSWORD_STATE",
					getPassword(this) != null ? 1 : 0);
			startActivityForResult(intent, REQUEST_ACTIVITY_PASSWORD);
		} else if ("notification".equals(key)) {
			CheckBoxPreference p = (CheckBoxPreference) preference;
			// Ticking broadcasts the service's notification action and stores the flag; unticking
			// is undone here and handed to LockerNotificationActivity.
			if (p.isChecked()) {
				sendBroadcast(new Intent(LockerService.getNotificationAction(this)));
				NotificationUtils.setEnabled(this, true);
			} else {
				p.setChecked(true);
				startActivity(new Intent(this, LockerNotificationActivity.class));
			}
		} else if ("change_background".equals(key)) {
			startActivity(new Intent(this, BackgroundActivity.class));
		} else if ("tds".equals(key)) {
			startActivity(new Intent(this, EditorActivity.class));
		} else if ("sound_settings".equals(key)) {
			openSoundSettings();
		}
		return true;
	}
	
	protected void openSoundSettings() {
		startActivity(new Intent(this, SettingsSoundActivity.class));
	}

	@Override
	@SuppressWarnings("deprecation")
	public void onResume() {
		super.onResume();
		CheckBoxPreference notification = (CheckBoxPreference) findPreference("notification");
		// Reads the notification flag through PreferenceUtils on every resume, so the tick follows
		// that stored value and not the checkbox's own state.
		notification.setChecked(PreferenceUtils.getBoolean(this, "notification", false));
	}

	static final String PREFS_FILENAME = "ui";
	/**
	 * Request codes that tell gesture and password results apart in onActivityResult.
	 */
	static final int REQUEST_ACTIVITY_GESTURE = 512011;
	static final int REQUEST_ACTIVITY_PASSWORD = 512012;

	public static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences(PREFS_FILENAME, Context.MODE_PRIVATE);
	}

	public static boolean isGestureEnabled(Context context) {
		return getPrefs(context).getBoolean("enable_gesture", false);
	}

	public static void saveGesture(Context context, Gesture gesture) {
		// Sets the enabled and ever-created flags before GestureStorage writes the gesture itself.
		SharedPreferences.Editor editor = getPrefs(context).edit();
		editor.putBoolean("enable_gesture", true);
		editor.putBoolean("gesture_created_ever", true);
		editor.commit();
		GestureStorage.save(context, gesture);
	}

	public static void disableGesture(Context context) {
		// Clears only enable_gesture and leaves gesture_created_ever set, so the first-gesture
		// prompt does not come back.
		SharedPreferences prefs = getPrefs(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("enable_gesture", false);
		editor.commit();
		GestureStorage.clear(context);
	}

	public static String getPassword(Context context) {
		return getPrefs(context).getString("password", null);
	}

	public static void savePassword(Context context, String password) {
		// Also marks password_created_ever, which stops the recovery-password prompt.
		SharedPreferences.Editor editor = getPrefs(context).edit();
		editor.putString("password", password);
		editor.putBoolean("password_created_ever", true);
		editor.commit();
	}

	public static void savePasswordLength(int passwordLength,
			Context context) {
		SharedPreferences.Editor editor = getPrefs(context).edit();
		editor.putInt("password_length", passwordLength);
		editor.commit();
	}

	public static int getPasswordLength(Context context) {
		// Defaults to 4, the shortest choice in PasswordActivity's length dialog.
		return getPrefs(context).getInt("password_length", 4);
	}

	public static boolean isKeypadIconEnabled(Context context) {
		return getPrefs(context).getBoolean("keypad_icon", true);
	}

	public static int getGestureColor(Context context) {
		SharedPreferences prefs = getPrefs(context);
		// The contains() check lets a stored 0 be used as a colour instead of falling back to the
		// resource default.
		if (prefs.contains("gesture_color")) {
			return prefs.getInt("gesture_color", 0);
		} else {
			return context.getResources().getColor(R.color.default_gesture_color);
		}
	}

	public static boolean isShowGesture(Context context) {
		return getPrefs(context).getBoolean("show_gesture", true);
	}

	public static String getUnlockAnimation(Context context) {
		SharedPreferences prefs = getPrefs(context);
		String animationName = prefs.getString("unlock_animation", null);
		// A missing value falls back to the default animation name from resources.
		return animationName == null ? context.getString(R.string.default_unlock_animation) : animationName;
	}
}
