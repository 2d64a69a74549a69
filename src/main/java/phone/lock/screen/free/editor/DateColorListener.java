/*
 * Applies a colour passed to a to the date text and saves it as date_color. createClockViews reads
 * that key on the next start. DateTimeDialog attaches it to the dialog opened by the date colour
 * button.
 */
package phone.lock.screen.free.editor;

import android.widget.TextView;

import net.margaritov.preference.colorpicker.d;

final class DateColorListener implements d {
    private final TextView textView;
    final DateTimeDialog owner;

    DateColorListener(DateTimeDialog owner, TextView date) {
        this.owner = owner;
        textView = date;
    }

    @Override
    public final void a(int color) {
        textView.setTextColor(color);
        EditorSettings.saveInt(owner.editor, "date_color", color);
    }
}
