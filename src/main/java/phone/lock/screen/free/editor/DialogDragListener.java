/*
 * Lets the user drag an AnchoredDialog up and down by shifting the window's y value by the
 * finger's vertical movement.
 */
package phone.lock.screen.free.editor;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

final class DialogDragListener implements View.OnTouchListener {
	
	final AnchoredDialog dialog;
	private int lastY;

	DialogDragListener(AnchoredDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	@SuppressLint("ClickableViewAccessibility")
    public final boolean onTouch(View view, MotionEvent motion) {
        int currY = (int) motion.getRawY();
        switch (motion.getAction()) {
        case MotionEvent.ACTION_MOVE:
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            // Raw coordinates are used because the window itself moves. lastY is updated on every
            // event, including down, so the first move is measured from the touch point.
            layoutParams.y += currY - lastY;
            dialog.getWindow().setAttributes(layoutParams);
            break;
        }
        lastY = currY;
        return true;
    }

}
