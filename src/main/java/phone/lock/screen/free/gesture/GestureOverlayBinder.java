/*
 * Registers itself on the GestureOverlayView in root and receives every finished drawing. A
 * handler set in the public field takes each drawing; otherwise the mode chosen by createGesture
 * or verifyGesture decides whether to check against the saved gesture or build a new one through
 * GestureStorage's unsaved slot. Choosing either mode clears the handler, which is how
 * ChangeGestureHandler hands over after its check.
 */
package phone.lock.screen.free.gesture;

import android.content.Context;
import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.view.View;

/**
 * Hands each gesture drawn on the overlay to its handler, or, without one, creates a new gesture
 * (drawn twice) or verifies the stored one for its listener.
 */
public final class GestureOverlayBinder implements GestureOverlayView.OnGesturePerformedListener {

    public GestureOverlayView.OnGesturePerformedListener handler;
    private final GestureOverlayView overlay;
    private GestureListener listener;
    private boolean creating;

    public GestureOverlayBinder(View root) {
        overlay = (GestureOverlayView) root;
        overlay.addOnGesturePerformedListener(this);
    }

    public void createGesture(GestureListener listener) {
        // Dropping any earlier unsaved gesture makes the next drawing the first of a new pair.
        GestureStorage.discardUnsaved(overlay.getContext());
        start(listener, true);
    }

    public void verifyGesture(GestureListener listener) {
        start(listener, false);
    }

    private void start(GestureListener listener, boolean creating) {
        // One of the two calls must run before any drawing that no handler takes, because it is
        // what sets the listener.
        this.handler = null;
        this.listener = listener;
        this.creating = creating;
    }

    @Override
    public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {
        if (handler != null) {
            handler.onGesturePerformed(overlay, gesture);
            return;
        }
        Context context = overlay.getContext();
        if (!creating) {
            if (GestureStorage.matchesSaved(context, gesture)) {
                listener.onGestureEvent(gesture, 1);
            } else {
                listener.onModeChanged(1);
            }
        } else if (!GestureStorage.hasUnsaved(context)) {
            GestureStorage.saveUnsaved(context, gesture);
            listener.onGestureEvent(gesture, 0);
        } else if (GestureStorage.matchesUnsaved(context, gesture)) {
            listener.onGestureEvent(gesture, 2);
        } else {
            listener.onModeChanged(2);
        }
    }
}
