/*
 * Base for buttons that act once on a tap and repeat while held. On down, onPress runs and a
 * RepeatRunnable is scheduled after the long-press timeout. On up or cancel, the repeat stops,
 * onTrigger runs only if no repeat fired, and onRelease always runs.
 */
package phone.lock.screen.free.editor;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class LongPressTouchListener implements View.OnTouchListener {
	
	Handler handler = new Handler();
	/**
	 * RepeatRunnable reposts this same instance, so one removeCallbacks call on release stops the
	 * whole chain.
	 */
	Runnable longPressRunnable = new RepeatRunnable(this); 
	View view;
	boolean longPressed;

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View view, MotionEvent motion) {
		switch (motion.getAction()) {
		case MotionEvent.ACTION_DOWN:
			handler.postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
			this.view = view;
			onPress(view);
            view.setPressed(true);
			longPressed = false;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			handler.removeCallbacks(longPressRunnable);
			if (!longPressed) {
				onTrigger(this.view);
			}
			onRelease(this.view);
            view.setPressed(false);
			break;
		}
		return true;
	}

	protected abstract void onPress(View view);

    protected abstract void onTrigger(View view);

	protected abstract void onRelease(View view);

}
