/*
 * Turns touches on an editor view into taps or drags. Every event is passed to the
 * GestureDetector, and the finger's total travel since the last down is kept in the activity's
 * counter, which TapGestureListener reads. Once the travel reaches 10 pixels, the view is
 * highlighted and follows the finger through its RelativeLayout margins. On release, the highlight
 * is cleared and the DragEndListener is told.
 */
package phone.lock.screen.free.editor;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

final class DragTouchListener implements View.OnTouchListener {
	
    final EditorActivity activity;
    private boolean dragging;
    private GestureDetector gestureDetector;
    private int lastX, lastY;
    private DragEndListener dragListener;

    public DragTouchListener(EditorActivity activity, GestureDetector gestureDetector, DragEndListener dragListener) {
	this.activity = activity;
	this.gestureDetector = gestureDetector;
	this.dragListener = dragListener;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouch(View view, MotionEvent motion) {
	int currX, currY;
	gestureDetector.onTouchEvent(motion);
	currX = (int) motion.getRawX();
	currY = (int) motion.getRawY();
	switch (motion.getAction()) {
	case MotionEvent.ACTION_DOWN:
		// Resetting here means the counter only measures the current touch.
		activity.counter = 0;
		this.dragging = false;
		break;
	case MotionEvent.ACTION_MOVE:
		// Adds the horizontal and vertical movement. On a fresh touch, moving from (100,100) to
		// (104,107) adds 11, which is enough to start a drag.
		activity.counter += Math.abs(currX - lastX) + Math.abs(currY - lastY);
		if (dragging) {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
			layoutParams.leftMargin += currX - lastX;
			layoutParams.topMargin += currY - lastY;
			view.setLayoutParams(layoutParams);
		} else if (activity.counter >= 10) {
			// started dragging
			dragging = true;
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view
				.getLayoutParams();
			int[] rules = layoutParams.getRules();
			// Before the margins start moving, any centering or bottom-alignment rule is replaced
			// by left and top margins equal to the view's current offset inside its parent, so the
			// view does not jump when the drag starts.
			if (rules[RelativeLayout.CENTER_HORIZONTAL] != 0
					|| rules[RelativeLayout.CENTER_VERTICAL] != 0
					|| rules[RelativeLayout.ALIGN_PARENT_BOTTOM] != 0) {
				// replace centering/bottom rules with absolute margins
				int[] currentPos = new int[2];
				view.getLocationOnScreen(currentPos);
				int[] parentPos = new int[2];
				((View) view.getParent()).getLocationOnScreen(parentPos);
				currentPos[0] -= parentPos[0];
				currentPos[1] -= parentPos[1];
				layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
				layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
				// The view is now placed from the top, so the bottom margin is cleared.
				layoutParams.bottomMargin = 0;
				layoutParams.leftMargin = currentPos[0];
				layoutParams.topMargin = currentPos[1];
				view.setLayoutParams(layoutParams);
			}
			AnchoredDialog.setHighlighted(view, true);
		}
		break;
	case MotionEvent.ACTION_UP:
	case MotionEvent.ACTION_CANCEL:
		if (dragging) {
			AnchoredDialog.setHighlighted(view, false);
			// Only a real drag reports an end; a tap leaves the position and highlight as they
			// were.
			dragListener.onDragEnd(view);
		}
		break;
	}
	lastX = currX;
	lastY = currY;
	return true;
    }

}
