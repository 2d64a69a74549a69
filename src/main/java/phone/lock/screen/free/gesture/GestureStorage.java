/*
 * Keeps the confirmed lock gesture and a pending, not yet confirmed gesture as two gesture library
 * files in the app's files directory, and checks drawn gestures against either one. write deletes
 * the file and never loads it, so each saved library holds just the one gesture under the file's
 * name; save replaces the confirmed gesture and then drops the pending one. matches loads the
 * chosen library and reports a match when any prediction scores above MIN_SCORE.
 */
package phone.lock.screen.free.gesture;

import android.content.Context;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.Prediction;

import java.io.File;

/**
 * Keeps the lock gesture in a file, and a new gesture drawn once in another until it is confirmed.
 */
public final class GestureStorage {

    /**
     * Each name is both the file name and the entry name inside that file's library.
     */
    private static final String SAVED = "gesture";
    private static final String UNSAVED = "gesture_unsaved";
    /** Scores above this count as the same gesture. */
    private static final double MIN_SCORE = 2.0;

    public static void save(Context context, Gesture gesture) {
        write(context, SAVED, gesture);
        // Writing the confirmed gesture also ends any pending drawing, so hasUnsaved is false
        // afterwards.
        discardUnsaved(context);
    }

    public static void clear(Context context) {
        getFile(context, SAVED).delete();
    }

    public static void discardUnsaved(Context context) {
        getFile(context, UNSAVED).delete();
    }

    static void saveUnsaved(Context context, Gesture gesture) {
        write(context, UNSAVED, gesture);
    }

    static boolean hasUnsaved(Context context) {
        return getFile(context, UNSAVED).exists();
    }

    static boolean matchesSaved(Context context, Gesture gesture) {
        return matches(context, SAVED, gesture);
    }

    static boolean matchesUnsaved(Context context, Gesture gesture) {
        return matches(context, UNSAVED, gesture);
    }

    private static File getFile(Context context, String name) {
        return new File(context.getFilesDir(), name);
    }

    private static void write(Context context, String name, Gesture gesture) {
        File file = getFile(context, name);
        // The library starts empty because load is never called, so save leaves only this gesture
        // in the file.
        file.delete();
        GestureLibrary library = GestureLibraries.fromFile(file);
        library.addGesture(name, gesture);
        library.save();
    }

    private static boolean matches(Context context, String name, Gesture gesture) {
        GestureLibrary library = GestureLibraries.fromFile(getFile(context, name));
        // A missing or unreadable file fails to load and counts as no match.
        if (!library.load()) {
            return false;
        }
        for (Prediction prediction : library.recognize(gesture)) {
            // One prediction above the threshold is enough; for example, a score of 2.5 matches
            // and 1.9 does not.
            if (prediction.score > MIN_SCORE) {
                return true;
            }
        }
        return false;
    }
}
