/*
 * Opens the given editor dialog when its view is tapped or double-tapped.
 */
package phone.lock.screen.free.editor;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    
	final EditorActivity activity;
	private final int dialogId;

	public TapGestureListener(EditorActivity activity, int dialogId) {
		this.activity = activity;
		this.dialogId = dialogId;
	}

    @Override
	public final boolean onSingleTapConfirmed(MotionEvent motion) {
        long dur = motion.getEventTime() - motion.getDownTime();
        // A single tap counts only if it was shorter than the tap timeout and the finger travelled
        // under 10 pixels, the same limit at which DragTouchListener starts a drag, so a drag does
        // not open the dialog.
        if (dur < ViewConfiguration.getTapTimeout() && activity.counter < 10) {
            activity.showDialog(dialogId);
        }
        return true;
    }

    @Override
	public final boolean onDoubleTap(MotionEvent motion) {
        activity.showDialog(dialogId);
        return true;
    }

}
