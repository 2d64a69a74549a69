/*
 * A handler for GestureOverlayBinder. Each drawing is compared with the stored gesture: a miss
 * reports mode 1 through onModeChanged, and a match reports mode 1 through onGestureEvent and
 * switches the binder to creating a new gesture.
 */
package phone.lock.screen.free.gesture;

import android.gesture.Gesture;
import android.gesture.GestureOverlayView;

/**
 * Asks for the stored gesture first; once it is recognised, a new one is created.
 */
public final class ChangeGestureHandler implements GestureOverlayView.OnGesturePerformedListener {

    final GestureOverlayBinder binder;
    final GestureListener listener;

    public ChangeGestureHandler(GestureOverlayBinder binder, GestureListener listener) {
        this.binder = binder;
        this.listener = listener;
    }

    @Override
    public final void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {
        if (GestureStorage.matchesSaved(overlay.getContext(), gesture)) {
            listener.onGestureEvent(gesture, 1);
            // createGesture clears the binder's handler, so later drawings go to the binder's own
            // create flow instead of here.
            binder.createGesture(listener);
        } else {
            listener.onModeChanged(1);
        }
    }
}
