/*
 * Passcode listener for PasswordActivity that finishes it with RESULT_OK on any accepted passcode,
 * whatever the mode; clicks and rejections come from PasswordListenerBase.
 */
package phone.lock.screen.free;

import android.app.Activity;
import mastercorp.common.passcode.PasscodeMode;

final class PasswordConfirmListener extends PasswordListenerBase {

    PasswordConfirmListener(PasswordActivity activity) {
        super(activity);
    }

    @Override
    public final void onPasscodeAccepted(String result, PasscodeMode mode) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
