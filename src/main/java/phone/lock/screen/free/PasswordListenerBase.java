/*
 * Shared passcode-listener behavior for PasswordActivity: a click sound per key press when sound
 * is enabled, and the error sound on rejection when the activity has a sound player. Subclasses
 * supply onPasscodeAccepted and may extend onPasscodeRejected.
 */
package phone.lock.screen.free;

import mastercorp.common.passcode.PasscodeBinder;
import mastercorp.common.passcode.PasscodeListener;
import mastercorp.common.passcode.PasscodeMode;

abstract class PasswordListenerBase implements PasscodeListener {

    final PasswordActivity activity;

    PasswordListenerBase(PasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onKeyPressed() {
        if (SettingsSoundActivity.isSoundEnabled(activity)) {
            PasscodeBinder.playClickSound(activity);
        }
    }

    @Override
    public void onPasscodeRejected(PasscodeMode mode) {
        if (activity.soundPlayer != null) {
            activity.soundPlayer.play(SettingsSoundActivity.getErrorSoundUri(activity));
        }
    }
}
