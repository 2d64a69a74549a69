package phone.lock.screen.free;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * OK on the recovery dialog opens the password screen to add one; Cancel only closes.
 */
final class RecoveryDialogListener implements DialogInterface.OnClickListener {

    final SettingsActivity activity;

    RecoveryDialogListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Intent intent = new Intent(activity, PasswordActivity.class);
            intent.putExtra("extra.PASSWORD_STATE", 0);
            activity.startActivityForResult(intent, SettingsActivity.REQUEST_ACTIVITY_PASSWORD);
        }
    }
}
