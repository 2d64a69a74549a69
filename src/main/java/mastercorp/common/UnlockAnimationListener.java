/*
 * Follows the unlock animation that LockerService starts. Start and cancel are passed on to the
 * Locker, and the end either removes the lock screen or, after a cancel, only clears the service's
 * animator so that unlock can run again.
 */
package mastercorp.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Removes the lock screen when its unlock animation ends; one cut short leaves it shown.
 */
final class UnlockAnimationListener extends AnimatorListenerAdapter {

	final LockerService service;
	private boolean cancelled;

	UnlockAnimationListener(LockerService service) {
		this.service = service;
	}

	@Override
	public final void onAnimationStart(Animator animation) {
		service.locker.onUnlockAnimationStart();
	}

	@Override
	public final void onAnimationCancel(Animator animation) {
		cancelled = true;
		// A fade cut short leaves the root partly transparent, so alpha goes back to fully
		// visible.
		service.decorView.setAlpha(1f);
		service.locker.onUnlockAnimationCancel();
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		// Android calls onAnimationEnd after onAnimationCancel as well, so the flag tells the two
		// cases apart.
		if (cancelled) {
			service.unlockAnimator = null;
		} else {
			service.removeLocker();
		}
	}
}
