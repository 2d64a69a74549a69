/*
 * Passes every popup menu item click to the activity's handleMenuItem and always reports the click
 * as handled.
 */
package phone.lock.screen.free.editor;

import android.annotation.SuppressLint;
import android.view.MenuItem;
import android.widget.PopupMenu;

@SuppressLint("NewApi")
final class MenuItemListener implements PopupMenu.OnMenuItemClickListener {
    
	final EditorActivity activity;
	
	MenuItemListener(EditorActivity activity) {
		this.activity = activity;
	}

    @Override
	public final boolean onMenuItemClick(MenuItem item) {
        activity.handleMenuItem(item);
        return true;
    }
}
