/*
 * Passcode listener for setting a password: in CONFIRM mode an accepted passcode is saved and
 * PasswordActivity finishes with RESULT_OK, while in CHANGE mode acceptance removes the gesture
 * button and rejection adds it when gestures are enabled.
 */
package phone.lock.screen.free;

import android.app.Activity;
import mastercorp.common.passcode.PasscodeMode;

final class PasswordSetListener extends PasswordListenerBase {

    PasswordSetListener(PasswordActivity activity) {
        super(activity);
    }

    @Override
    public final void onPasscodeAccepted(String result, PasscodeMode mode) {
        if (mode == PasscodeMode.CONFIRM) {
            SettingsActivity.savePassword(activity, result);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else if (mode == PasscodeMode.CHANGE && activity.gestureButton != null) {
            activity.removeGestureButton();
        }
    }

    @Override
    public final void onPasscodeRejected(PasscodeMode mode) {
        super.onPasscodeRejected(mode);

        // super runs first so the error sound plays; the gesture button is added only when none
        // exists.
        if (mode == PasscodeMode.CHANGE && activity.gestureButton == null && SettingsActivity.isGestureEnabled(activity)) {
            PasswordActivity.addGestureButton(activity);
        }
    }
}
