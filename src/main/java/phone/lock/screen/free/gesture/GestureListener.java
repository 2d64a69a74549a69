package phone.lock.screen.free.gesture;

import android.gesture.Gesture;

/**
 * Hears what a GestureOverlayBinder makes of each drawing. Modes: 0 a new gesture drawn once,
 * 1 the stored gesture recognised (or not, in onModeChanged), 2 the new gesture drawn again and
 * matching (or not, in onModeChanged).
 */
public interface GestureListener {

    void onGestureEvent(Gesture gesture, int mode);

    void onModeChanged(int mode);
}
