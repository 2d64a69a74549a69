package mastercorp.common;

import android.content.Context;
import android.view.ViewGroup;

/**
 * The lock screen shown by LockerService in its window; decorView is that window's root.
 */
public abstract class LockerBase {

	public final Context mContext;
	public final ViewGroup mDecorView;

	public LockerBase(ViewGroup decorView) {
		mDecorView = decorView;
		mContext = decorView.getContext();
	}

	protected abstract void onScreenOn();

	protected abstract void onScreenOff();

	/**
	 * Called once the lock screen has been removed.
	 */
	public void recycle() {
	}

	public abstract UnlockAnimator getUnlockAnimator();

	public abstract String getUnlockAnimationName();

	public abstract void onUnlockAnimationStart();

	public abstract void onUnlockAnimationCancel();
}
