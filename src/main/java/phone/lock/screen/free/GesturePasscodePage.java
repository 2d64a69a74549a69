/*
 * Lock page that unlocks on the gesture overlay's gesture event or on an accepted recovery
 * passcode. The constructor stacks the main view under the overlay, wrapping both in a FrameLayout
 * when a password is saved, so the overlay's grandparent is then lockPanel; onModeChanged and
 * setPageVisible rely on that depth. The first mode change with a saved password inflates a hidden
 * passcode panel and a toggle icon into lockPanel, and onClick then swaps which of the two is
 * visible. Each mode change and each rejected passcode plays the error sound when a player exists.
 */
package phone.lock.screen.free;

import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.util.ViewUtils;
import mastercorp.common.passcode.PasscodeBinder;
import mastercorp.common.passcode.PasscodeListener;
import mastercorp.common.passcode.PasscodeMode;
import phone.lock.screen.free.gesture.GestureListener;
import phone.lock.screen.free.gesture.GestureOverlayBinder;

final class GesturePasscodePage extends LockPage implements View.OnClickListener, GestureListener, PasscodeListener {

    /**
     * Null until onModeChanged builds it; onClick reads it without a check, which holds because
     * the click listener is set only on the toggle icon made in that same step.
     */
    private View passcodePanel;
    private ImageView toggleIcon;

    final Locker locker;
    private GestureOverlayView gestureOverlay;

    @SuppressWarnings("deprecation")
    GesturePasscodePage(Locker locker, RelativeLayout lockPanel, View mainView) {
        super(locker);

        this.locker = locker;

        gestureOverlay = (GestureOverlayView) ViewUtils.inflate(LayoutIds.gesture_overlay, locker.mContext);
        gestureOverlay.setGestureVisible(SettingsActivity.isShowGesture(locker.mContext));
        // The binder reports to this page, so onGestureEvent and onModeChanged receive the
        // overlay's results.
        new GestureOverlayBinder(gestureOverlay).verifyGesture(this);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        if (SettingsActivity.getPassword(locker.mContext) == null) {
            lockPanel.addView(mainView, layoutParams);
            // Added after the main view, so the overlay is drawn on top and gets touches first.
            lockPanel.addView(gestureOverlay, layoutParams);
        } else {
            FrameLayout frameLayout = new FrameLayout(locker.mContext);
            frameLayout.addView(mainView, layoutParams);
            frameLayout.addView(gestureOverlay, layoutParams);
            lockPanel.addView(frameLayout, layoutParams);
        }
    }

    @Override
    final void setPageVisible(boolean visible) {
        // This password check must agree with the constructor's: either way it picks lockPanel, the
        // overlay's parent or, past the wrapping FrameLayout, its grandparent.
        ViewUtils.setVisible(SettingsActivity.getPassword(locker.mContext) == null ? (View) gestureOverlay.getParent() : (View) gestureOverlay.getParent().getParent(), visible);
    }

    @Override
    public final void onGestureEvent(Gesture gesture, int mode) {
        locker.unlock();
    }

    @Override
    public final void onModeChanged(int mode) {
        if (locker.mPlayer != null) {
            locker.mPlayer.play(SettingsSoundActivity.getErrorSoundUri(locker.mContext));
        }

        // Builds the panel at most once, and only with a saved password; the password is read
        // again here, so it must still match what the constructor saw, or getParent().getParent()
        // reaches past lockPanel.
        if (passcodePanel == null && SettingsActivity.getPassword(locker.mContext) != null) {
            RelativeLayout lockPanel = (RelativeLayout) gestureOverlay.getParent().getParent();
            View.inflate(locker.mContext, LayoutIds.passcode, lockPanel);
            // View.inflate with a parent attaches the layout as lockPanel's last child, which is
            // taken as the panel; it starts hidden so the gesture overlay stays in use.
            passcodePanel = lockPanel.getChildAt(lockPanel.getChildCount() - 1);
            passcodePanel.setVisibility(View.GONE);

            new PasscodeBinder(passcodePanel.findViewById(ViewIds.root))
                    .setupVerifyPassword(SettingsActivity.getPassword(locker.mContext), this, new String[] {
                            "Enter recovery password",
                            "Wrong password",
                    });

            toggleIcon = PasswordActivity.createButton(lockPanel, DrawableIds.password);

            toggleIcon.setOnClickListener(this);
        }
    }

    @Override
    public final void onClick(View v) {
        // The overlay's parent is the FrameLayout holding both main view and overlay, so both are
        // hidden while the passcode panel shows and come back together.
        if (passcodePanel.getVisibility() == View.VISIBLE) {
            ((View) gestureOverlay.getParent()).setVisibility(View.VISIBLE);
            passcodePanel.setVisibility(View.GONE);

            // Images swap only when the keypad icon setting is on; otherwise the toggle keeps the
            // password image it was created with.
            if (SettingsActivity.isKeypadIconEnabled(locker.mContext)) {
                toggleIcon.setImageResource(DrawableIds.password);
            }
        } else {
            ((View) gestureOverlay.getParent()).setVisibility(View.GONE);
            passcodePanel.setVisibility(View.VISIBLE);

            if (SettingsActivity.isKeypadIconEnabled(locker.mContext)) {
                toggleIcon.setImageResource(DrawableIds.gesture);
            }
        }
    }

    @Override
    public final void onKeyPressed() {
        if (SettingsSoundActivity.isSoundEnabled(locker.mContext)) {
            PasscodeBinder.playClickSound(locker.mContext);
        }
    }

    @Override
    public final void onPasscodeAccepted(String result, PasscodeMode mode) {
        locker.unlock();
    }

    @Override
    public final void onPasscodeRejected(PasscodeMode mode) {
        if (locker.mPlayer != null) {
            locker.mPlayer.play(SettingsSoundActivity.getErrorSoundUri(locker.mContext));
        }
    }
}
