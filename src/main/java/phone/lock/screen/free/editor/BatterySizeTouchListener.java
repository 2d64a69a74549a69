/*
 * Resizes the battery view while a size button is held. A press loads the saved size, each trigger
 * steps it by 8 and applies it to the dialog's anchor, and release saves it as battery_size.
 */
package phone.lock.screen.free.editor;

import android.view.View;

import com.utils.NumberUtils;
import mastercorp.common.battery.BatteryView;
import phone.lock.screen.free.ViewIds;

final class BatterySizeTouchListener extends LongPressTouchListener {
    private float size;
    private final BatteryDialog owner;

    BatterySizeTouchListener(BatteryDialog owner) {
        this.owner = owner;
    }

    @Override
    protected final void onPress(View v) {
        // Each press starts from the saved value, so sizes never carry over between presses
        // without a save.
        size = EditorSettings.getBatterySize(owner.getContext());
    }

    @Override
    protected final void onTrigger(View v) {
        if (v.getId() == ViewIds.inc) {
            // The size stays between 24 and 72. For example, 64 goes up to 72, and a further step
            // to 80 is held at 72.
            size = NumberUtils.clamp(size + 8, 24f, 72f);
        } else {
            size = NumberUtils.clamp(size - 8, 24f, 72f);
        }
        ((BatteryView) owner.anchor).setBatterySize(size);
    }

    @Override
    protected final void onRelease(View v) {
        EditorSettings.saveFloat(owner.getContext(), "battery_size", size);
    }

}
