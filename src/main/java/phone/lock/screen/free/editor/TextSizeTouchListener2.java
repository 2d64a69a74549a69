/*
 * Increase and decrease buttons for the slider's text size. The size is read from settings on
 * press, changed by 1 sp per trigger and shown at once, and saved only once on release.
 */
package phone.lock.screen.free.editor;

import android.util.TypedValue;
import android.view.View;

import phone.lock.screen.free.ViewIds;

final class TextSizeTouchListener2 extends LongPressTouchListener {

    private float textSize;

    final SliderEditorDialog owner;

    TextSizeTouchListener2(SliderEditorDialog owner) {
		this.owner = owner;
	}

    @Override
    protected final void onPress(View view) {
        textSize = EditorSettings.getSliderSize(owner.activity);
    }

    @Override
	protected final void onTrigger(View view) {
        int id = view.getId();
        if (id == ViewIds.msg_inc) {
            textSize += 1;
            owner.sliderView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        } else 	if (id == ViewIds.msg_dec) {
            // shrink keeps the size above zero, so holding decrease from 3.0 goes to 2.0 and 1.0,
            // then stays at 1.0.
            textSize = EditorSettings.shrink(textSize);
		owner.sliderView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
    }

    @Override
	protected final void onRelease(View view) {
        EditorSettings.saveFloat(owner.activity, "slider_size", textSize);
    }

}
