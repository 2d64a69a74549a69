package mastercorp.common;

import android.animation.Animator;

public interface UnlockAnimator {

	/**
	 * Returns the animation, by its name, that takes the lock screen away.
	 */
	Animator createAnimator(String animationName);
}
