/*
 * Saves the dragged date/time container's left and top margins as dt_x and dt_y. It also removes
 * the dt_h and dt_v flags set by DateTimeDialog's centring buttons, so a dragged position replaces
 * any centring.
 */
package phone.lock.screen.free.editor;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import phone.lock.screen.free.SettingsActivity;

final class DatePositionSaver implements DragEndListener {
    final EditorActivity activity;

    DatePositionSaver(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDragEnd(View v) {
        RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) v.getLayoutParams();
        int x = l.leftMargin;
        int y = l.topMargin;
        SharedPreferences prefs = SettingsActivity.getPrefs(activity);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt("dt_x", x);
        edit.putInt("dt_y", y);
        edit.remove("dt_h");
        edit.remove("dt_v");
        edit.commit();
    }
}
