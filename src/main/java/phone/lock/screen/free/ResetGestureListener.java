/*
 * Gesture listener for GestureActivity that finishes through returnStateAndFinish on any gesture
 * event. Every mode change, whatever its value, plays the error sound if a player exists and adds
 * the password button when a password is saved and no button is shown.
 */
package phone.lock.screen.free;

import android.gesture.Gesture;
import phone.lock.screen.free.gesture.GestureListener;

public final class ResetGestureListener implements GestureListener {

    final GestureActivity activity;

    public ResetGestureListener(GestureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGestureEvent(Gesture gesture, int mode) {
        activity.returnStateAndFinish();
    }

    @Override
    public final void onModeChanged(int mode) {
        if (activity.soundPlayer != null) {
            activity.soundPlayer.play(SettingsSoundActivity.getErrorSoundUri(activity));
        }

        if (activity.passwordButton == null && SettingsActivity.getPassword(activity) != null) {
            GestureActivity.addPasswordButton(activity);
        }
    }
}
