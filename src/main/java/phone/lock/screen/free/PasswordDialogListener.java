/*
 * Stores the dialog's chosen passcode length and applies it to PasswordActivity's live passcode
 * view.
 */
package phone.lock.screen.free;

import android.content.DialogInterface;

final class PasswordDialogListener implements DialogInterface.OnClickListener {

    final PasswordActivity activity;

    PasswordDialogListener(PasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Item index plus four: item 0 sets length 4, item 2 sets 6.
        SettingsActivity.savePasswordLength(which + 4, activity);
        activity.passcodeView.handler.setPasscodeLength(which + 4);
    }
}
