/*
 * Builds the lock screen over the decor view: a page with a clock, an optional battery view and a
 * background photo, unlocked by a ViewPagerPage or, when gesture lock is on, a
 * GesturePasscodePage. The clock and battery controllers start in the constructor, stop on screen
 * off, restart on screen on and stop for good in recycle. unlock() asks LockerService to unlock
 * and plays the unlock sound. The animation hooks hide the unlock page when the unlock animation
 * starts and show it again if it is cancelled.
 */
package phone.lock.screen.free;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import mastercorp.common.LockerBase;
import mastercorp.common.LockerService;
import mastercorp.common.UnlockAnimator;
import mastercorp.common.animator.LockerUnlockAnimator;
import mastercorp.common.battery.BatteryController;
import mastercorp.common.bg.BackgroundActivity;
import mastercorp.common.bg.PhotoView;
import mastercorp.common.utils.ClockController;
import mastercorp.common.utils.SoundPlayer;

import phone.lock.screen.free.editor.EditorActivity;

public class Locker extends LockerBase {

	private ClockController mClockController;
	private BatteryController mBatteryController;
	private LockPage mUnlocker;
	SoundPlayer mPlayer;

	public Locker(ViewGroup decorView) {
		super(decorView);

		// The decor view's first child must be the RelativeLayout that holds the lock page; the
		// battery view and background go into it.
		RelativeLayout containerLockPage = (RelativeLayout) decorView.getChildAt(0);
		View lockdroidPage = View.inflate(mContext, R.layout.main_page, null);

		// Clock views are built inside the inflated main_page, which is then handed to the unlock
		// page.
		mClockController = EditorActivity.createClockViews(lockdroidPage);
		mClockController.start();

		mBatteryController = EditorActivity.createBatteryViewIfEnabled(containerLockPage);
		if (mBatteryController != null) mBatteryController.start();

		// The page type is chosen once, here; a later change to the gesture setting shows only in
		// the next Locker.
		if (!SettingsActivity.isGestureEnabled(mContext)) {
			mUnlocker = new ViewPagerPage(this, containerLockPage, lockdroidPage);
		} else {
			mUnlocker = new GesturePasscodePage(this, containerLockPage, lockdroidPage);
		}
		
		// A nonzero restarting_by_system value marks a restart by the system, and the lock sound
		// is skipped in that case.
		boolean restartingBySystem = SettingsActivity.getPrefs(mContext)
				.getLong("restarting_by_system", 0L) != 0L;
		if (restartingBySystem) {
			// The flag is cleared once it has been read, with the sound on or off
			SharedPreferences.Editor editor = SettingsActivity.getPrefs(mContext).edit();
			editor.putLong("restarting_by_system", 0L);
			editor.commit();
		}
		if (SettingsSoundActivity.isSoundEnabled(mContext)) {
			// mPlayer is created even when the lock sound is skipped, so unlock() can still play
			// its sound; it stays null with sound off.
			mPlayer = new SoundPlayer(mContext);
			if (!restartingBySystem) {
				mPlayer.play(SettingsSoundActivity.getLockSoundUri(mContext));
			}
		}

		PhotoView photoView = (PhotoView) containerLockPage.findViewById(R.id.background);
		BackgroundActivity.loadBackground(photoView);
	}

	final void unlock() {
		// The unlock request goes out before the sound starts; the sound plays only if sound was
		// on when this Locker was built.
		LockerService.unlock(mContext, true);
		if (mPlayer != null)
			mPlayer.play(SettingsSoundActivity.getUnlockSoundUri(mContext));
	}

	@Override
	protected void onScreenOn() {
		mClockController.start();
		if (mBatteryController != null) mBatteryController.start();
	}

	@Override
	protected void onScreenOff() {
		mClockController.stop();
		if (mBatteryController != null) mBatteryController.stop();
	}

	@Override
	public void recycle() {
		// Stops both controllers and frees the player before the base class recycles.
		mClockController.stop();
		if (mBatteryController != null) mBatteryController.stop();
		if (mPlayer != null)
			mPlayer.release();
		super.recycle();
	}

	@Override
	public UnlockAnimator getUnlockAnimator() {
		return new LockerUnlockAnimator(this);
	}

	@Override
	public String getUnlockAnimationName() {
		return SettingsActivity.getUnlockAnimation(mContext);
	}

	@Override
	public void onUnlockAnimationStart() {
		// Hides the unlock page while the animation runs; onUnlockAnimationCancel shows it again,
		// so the page does not stay hidden.
		mUnlocker.setPageVisible(false);
	}

	@Override
	public void onUnlockAnimationCancel() {
		mUnlocker.setPageVisible(true);
	}
}
