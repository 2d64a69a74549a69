/*
 * Routes gesture overlay callbacks into GestureActivity, reading and writing its shared fields
 * state, passwordButton, gesturePreview, deleteButton and soundPlayer. In onGestureEvent, mode 2
 * saves the gesture and finishes with RESULT_OK, mode 1 drops the password button if one is shown,
 * and mode 0 draws the gesture as a bitmap at the bottom of the main panel with a delete button
 * beside it. onModeChanged plays the error sound when a player exists and, only for mode 1, adds
 * the password button once a password is saved and none is shown.
 */
package phone.lock.screen.free;

import android.app.Activity;
import android.content.Intent;
import android.gesture.Gesture;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.tools.DimensionUtils;
import phone.lock.screen.free.gesture.GestureListener;

final class GestureActivityListener implements GestureListener {

    final GestureActivity activity;

    GestureActivityListener(GestureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGestureEvent(Gesture gesture, int mode) {
        if (mode == 2) {
            // The gesture is saved first; the extra then hands the activity's current state back
            // to the caller along with RESULT_OK.
            SettingsActivity.saveGesture(activity, gesture);

            Intent data = new Intent();
            data.putExtra("extra.GESTURE_STATE", activity.state);

            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        } else if (mode == 1 && activity.passwordButton != null) {
            activity.removePasswordButton();
        } else if (mode == 0) {
            // The view with this id in GestureActivity's layout must be a RelativeLayout, or the
            // cast fails.
            RelativeLayout mainPanel = (RelativeLayout) activity.findViewById(ViewIds.fits_system_windows);
            int size = (int) DimensionUtils.dpToPx(48.0F, activity);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            activity.gesturePreview = new ImageView(activity);
            activity.gesturePreview.setId(ViewIds.new_gesture_preview);
            // toBitmap draws the gesture into a size-by-size bitmap, inset 8dp from each edge, in
            // the user's gesture color.
            activity.gesturePreview.setImageBitmap(gesture.toBitmap(size, size, (int) DimensionUtils.dpToPx(8.0F, activity), SettingsActivity.getGestureColor(activity)));
            mainPanel.addView(activity.gesturePreview, layoutParams);

            layoutParams = new RelativeLayout.LayoutParams(size, size);
            // Both rules name the preview's id set above, placing the delete button just right of
            // the preview with matching tops.
            layoutParams.addRule(RelativeLayout.RIGHT_OF, ViewIds.new_gesture_preview);
            layoutParams.addRule(RelativeLayout.ALIGN_TOP, ViewIds.new_gesture_preview);

            activity.deleteButton = new ImageView(activity);
            activity.deleteButton.setImageResource(DrawableIds.delete);
            activity.deleteButton.setOnClickListener(activity);
            mainPanel.addView(activity.deleteButton, layoutParams);
        }
    }

    @Override
    public final void onModeChanged(int mode) {
        if (activity.soundPlayer != null) {
            activity.soundPlayer.play(SettingsSoundActivity.getErrorSoundUri(activity));
        }

        if (mode == 1 && activity.passwordButton == null && SettingsActivity.getPassword(activity) != null) {
            GestureActivity.addPasswordButton(activity);
        }
    }
}
