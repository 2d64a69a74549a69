package mastercorp.common.animator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import mastercorp.common.LockerBase;
import mastercorp.common.UnlockAnimator;

/**
 * "fade" fades the lock screen out; any other name removes it without animating.
 */
public final class LockerUnlockAnimator implements UnlockAnimator {

	final LockerBase locker;

	public LockerUnlockAnimator(LockerBase locker) {
		this.locker = locker;
	}

	@Override
	public final Animator createAnimator(String animationName) {
		return ObjectAnimator.ofFloat(locker.mDecorView, View.ALPHA, 1f, 0f)
				.setDuration("fade".equals(animationName) ? 300 : 0);
	}
}
