/*
 * Gesture listener that ends GestureActivity with RESULT_OK on any gesture event, ignoring its
 * mode; each mode change only plays the error sound, and only when the activity has a sound
 * player.
 */
package phone.lock.screen.free;

import android.app.Activity;
import android.gesture.Gesture;
import phone.lock.screen.free.gesture.GestureListener;

public final class ResultGestureListener implements GestureListener {

    final GestureActivity activity;

    public ResultGestureListener(GestureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGestureEvent(Gesture gesture, int mode) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public final void onModeChanged(int mode) {
        if (activity.soundPlayer != null) {
            activity.soundPlayer.play(SettingsSoundActivity.getErrorSoundUri(activity));
        }
    }
}
