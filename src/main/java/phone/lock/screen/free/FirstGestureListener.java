package phone.lock.screen.free;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * OK on the first-gesture dialog opens the gesture screen to create one; Cancel only closes.
 */
final class FirstGestureListener implements DialogInterface.OnClickListener {

    final SettingsActivity activity;

    FirstGestureListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Intent intent = new Intent(activity, GestureActivity.class);
            intent.putExtra("extra.GESTURE_STATE", 0);
            activity.startActivityForResult(intent, SettingsActivity.REQUEST_ACTIVITY_GESTURE);
        }
    }
}
