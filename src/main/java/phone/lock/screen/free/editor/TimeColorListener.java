/*
 * Applies a colour passed to a to the time text and saves it as time_color. createClockViews reads
 * that key on the next start. DateTimeDialog attaches it to the dialog opened by the time colour
 * button.
 */
package phone.lock.screen.free.editor;

import android.widget.TextView;

import net.margaritov.preference.colorpicker.d;

final class TimeColorListener implements d {
    private final TextView textView;
    final DateTimeDialog owner;

    TimeColorListener(DateTimeDialog owner, TextView time) {
        this.owner = owner;
        textView = time;
    }

    @Override
    public final void a(int color) {
        textView.setTextColor(color);
        EditorSettings.saveInt(owner.editor, "time_color", color);
    }
}
