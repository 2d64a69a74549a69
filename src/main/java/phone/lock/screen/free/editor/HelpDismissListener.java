/*
 * Marks the help dialog as seen by saving edit_help_shown when OK is pressed. onCreate checks this
 * key before showing help.
 */
package phone.lock.screen.free.editor;

import android.content.DialogInterface;

final class HelpDismissListener implements DialogInterface.OnClickListener {
    final EditorActivity activity;

    HelpDismissListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EditorSettings.saveBoolean(activity, "edit_help_shown", true);
    }
}
