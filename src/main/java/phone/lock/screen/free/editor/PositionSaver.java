/*
 * After a drag, saves the dragged view's left and top margins as "msg_x" and "msg_y".
 */
package phone.lock.screen.free.editor;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import phone.lock.screen.free.SettingsActivity;

final class PositionSaver implements DragEndListener {
    
	final EditorActivity activity;
	
	PositionSaver(EditorActivity activity) {
		this.activity = activity;
	}

   @Override
    public final void onDragEnd(View view) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        int x = layoutParams.leftMargin;
        int y = layoutParams.topMargin;
        SharedPreferences.Editor editor = SettingsActivity.getPrefs(activity).edit();
        editor.putInt("msg_x", x);
        editor.putInt("msg_y", y);
        // Removing "msg_h" and "msg_v" clears the centering flags that SliderEditorDialog sets,
        // just as its centering buttons remove "msg_x" and "msg_y".
        editor.remove("msg_h");
        editor.remove("msg_v");
        editor.commit();
    }
}
