/*
 * Changes the time or date text size while a size button is held. A press picks the target view
 * from the button id and loads its saved size. Each trigger steps the size and applies it in sp,
 * and release saves it as time_size or date_size. The textView and textSize fields carry state
 * from press to release, so onTrigger needs onPress to have run first, since textView starts null.
 */
package phone.lock.screen.free.editor;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import phone.lock.screen.free.ViewIds;

final class TextSizeTouchListener extends LongPressTouchListener {
    private TextView textView;
    private float textSize;
    private final DateTimeDialog owner;

    TextSizeTouchListener(DateTimeDialog owner) {
        this.owner = owner;
    }

    @Override
    protected final void onPress(View v) {
        int id = v.getId();
        if ((id == ViewIds.time_dec) || (id == ViewIds.time_inc)) {
            textView = (TextView) owner.editor.findViewById(ViewIds.time);
            textSize = EditorSettings.getTimeSize(owner.editor);
        } else if ((id == ViewIds.date_dec) || (id == ViewIds.date_inc)) {
            textView = (TextView) owner.editor.findViewById(ViewIds.date);
            textSize = EditorSettings.getDateSize(owner.editor);
        }
    }

    @Override
    protected final void onTrigger(View v) {
        int id = v.getId();
        if ((id == ViewIds.time_inc) || (id == ViewIds.date_inc)) {
            // Growing adds 1sp per trigger with no upper limit, for example 40 becomes 41.
            // Shrinking leaves the step to EditorSettings.shrink.
            textSize++;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        } else if ((id == ViewIds.time_dec) || (id == ViewIds.date_dec)) {
            textSize = EditorSettings.shrink(textSize);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
    }

    @Override
    protected final void onRelease(View v) {
        // Each button id saves only the size of its own view, under its own key.
        int id = v.getId();
        if ((id == ViewIds.time_inc) || (id == ViewIds.time_dec)) {
            EditorSettings.saveFloat(owner.editor, "time_size", textSize);
        } else if ((id == ViewIds.date_inc) || (id == ViewIds.date_dec)) {
            EditorSettings.saveFloat(owner.editor, "date_size", textSize);
        }
    }

}
