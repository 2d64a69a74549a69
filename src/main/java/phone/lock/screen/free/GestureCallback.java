/*
 * Listener for the gesture screen's disable mode (21): a gesture event turns gesture lock off and
 * finishes the activity, while a mode change plays the error sound and, if a password exists, adds
 * the password button.
 */
package phone.lock.screen.free;

import android.gesture.Gesture;

import phone.lock.screen.free.gesture.GestureListener;

public final class GestureCallback implements GestureListener {

	final GestureActivity gestureActivity;

	public GestureCallback(GestureActivity gestureActivity) {
		this.gestureActivity = gestureActivity;
	}

	@Override
	public final void onGestureEvent(Gesture gesture, int mode) {
		// Every reported gesture event is taken as success; neither the gesture nor the mode is
		// checked here.
		gestureActivity.disableGestureAndFinish();
	}

	@Override
	public final void onModeChanged(int mode) {
		if (gestureActivity.soundPlayer != null)
			gestureActivity.soundPlayer.play(SettingsSoundActivity.getErrorSoundUri(gestureActivity));
		
		// Added once only, and only if a password is saved, since PasswordActivity's verify mode
		// compares against the stored password.
		if (gestureActivity.passwordButton == null
				&& SettingsActivity.getPassword(gestureActivity) != null) {
			GestureActivity.addPasswordButton(gestureActivity);
		}
	}
}
