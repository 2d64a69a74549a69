/*
 * Saves the left and top margins of a dragged battery view as battery_x and battery_y.
 * createBatteryView reads these keys to restore the position, and BatteryDialog's reset removes
 * them.
 */
package phone.lock.screen.free.editor;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import phone.lock.screen.free.SettingsActivity;

final class BatteryPositionSaver implements DragEndListener {
    final EditorActivity activity;

    BatteryPositionSaver(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDragEnd(View v) {
        // The cast holds because createBatteryView adds the view to a RelativeLayout.
        RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) v.getLayoutParams();
        int x = l.leftMargin;
        int y = l.topMargin;
        SharedPreferences prefs = SettingsActivity.getPrefs(activity);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt("battery_x", x);
        edit.putInt("battery_y", y);
        edit.commit();
    }
}
