/*
 * Callback that DragTouchListener calls once a drag has finished.
 */
package phone.lock.screen.free.editor;

import android.view.View;

interface DragEndListener {
	
    public void onDragEnd(View view);
}
