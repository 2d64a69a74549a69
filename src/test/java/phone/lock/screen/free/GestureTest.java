/*
 * Robolectric tests of GestureActivity: recording a new gesture by drawing it twice, discarding a
 * first drawing, turning gesture lock off with the stored gesture or the password, and changing
 * the gesture. Tests either go through the settings screen or start the activity directly with an
 * extra.GESTURE_STATE; the states used are 0 with no stored gesture, 21 with one, and 1. Drawings
 * use the L and Z shapes from Jobs, and the notification sound marks a drawing that did not match.
 */
package phone.lock.screen.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static phone.lock.screen.free.Jobs.*;

import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GestureTest {

    private static boolean gestureBox(SettingsActivity settings) {
        return ((CheckBoxPreference) settings.findPreference("enable_gesture")).isChecked();
    }

    /**
     * Starts the screen in the given state without going through settings.
     */
    private static GestureActivity gestureScreen(int state) {
        return Robolectric.buildActivity(GestureActivity.class,
                new Intent(app(), GestureActivity.class).putExtra("extra.GESTURE_STATE", state)).setup().get();
    }

    @Test
    public void gestureDrawnTwiceTurnsGestureLockOn() {
        recordSounds();
        SettingsActivityFree settings = settings();
        click(settings, "enable_gesture");
        GestureActivity gesture = follow(settings, GestureActivity.class);
        // Turning gesture lock on with no stored gesture opens the screen in state 0.
        assertEquals(0, gesture.state);
        View overlay = gesture.findViewById(R.id.root);

        // The first drawing shows a preview and a delete button; a different second drawing plays
        // the sound and leaves the screen open.
        stroke(overlay, L);
        assertNotNull(gesture.findViewById(R.id.new_gesture_preview));
        assertNotNull(gesture.deleteButton);
        stroke(overlay, Z);
        assertEquals(sounds(Settings.System.DEFAULT_NOTIFICATION_URI), played());
        assertFalse(gesture.isFinishing());
        // Repeating the first shape confirms it, so the screen finishes and the settings box
        // becomes checked.
        stroke(overlay, L);
        back(settings, gesture);
        assertTrue(gestureBox(settings));
        assertTrue(SettingsActivity.isGestureEnabled(app()));
    }

    @Test
    public void deleteAndBackDiscardTheFirstDrawing() {
        GestureActivity gesture = gestureScreen(0);
        View overlay = gesture.findViewById(R.id.root);
        stroke(overlay, L);
        // Delete removes the first drawing, so the next Z becomes the new first drawing and a
        // second Z confirms it.
        gesture.deleteButton.performClick();
        assertNull(gesture.findViewById(R.id.new_gesture_preview));
        stroke(overlay, Z);
        stroke(overlay, Z);
        assertTrue(gesture.isFinishing());

        gesture = gestureScreen(0);
        stroke(gesture.findViewById(R.id.root), L);
        // Back discards the pending drawing, so a fresh screen treats Z as a first drawing again
        // and shows its preview.
        gesture.onBackPressed();
        gesture = gestureScreen(0);
        stroke(gesture.findViewById(R.id.root), Z);
        assertNotNull(gesture.findViewById(R.id.new_gesture_preview));
    }

    @Test
    public void storedGestureTurnsGestureLockOff() {
        storeGesture(L);
        SettingsActivityFree settings = settings();
        click(settings, "enable_gesture");
        GestureActivity gesture = follow(settings, GestureActivity.class);
        // With a gesture stored, the same box opens the screen in state 21, where drawing the
        // stored L turns gesture lock off.
        assertEquals(21, gesture.state);
        stroke(gesture.findViewById(R.id.root), L);
        back(settings, gesture);
        assertFalse(gestureBox(settings));
        assertFalse(SettingsActivity.isGestureEnabled(app()));
    }

    @Test
    public void wrongGestureOffersThePasswordToTurnGestureLockOff() {
        storeGesture(L);
        GestureActivity gesture = gestureScreen(21);
        // Without a saved password a wrong drawing offers no password button; once a password
        // exists, a wrong drawing offers one.
        stroke(gesture.findViewById(R.id.root), Z);
        assertNull(gesture.passwordButton);

        SettingsActivity.savePassword(app(), "1234");
        stroke(gesture.findViewById(R.id.root), Z);
        gesture.passwordButton.performClick();
        PasswordActivity password = follow(gesture, PasswordActivity.class);
        // The right password on the password screen finishes the gesture screen and turns gesture
        // lock off.
        type(password.findViewById(R.id.root), "1234");
        back(gesture, password);
        assertTrue(gesture.isFinishing());
        assertFalse(SettingsActivity.isGestureEnabled(app()));
    }

    @Test
    public void changeGestureAsksForTheOldOneFirst() {
        storeGesture(L);
        SettingsActivity.savePassword(app(), "1234");
        recordSounds();
        SettingsActivityFree settings = settings();
        click(settings, "change_gesture");
        GestureActivity gesture = follow(settings, GestureActivity.class);
        View overlay = gesture.findViewById(R.id.root);
        // A wrong old gesture plays the sound and offers the password.
        stroke(overlay, Z);
        assertEquals(sounds(Settings.System.DEFAULT_NOTIFICATION_URI), played());
        assertNotNull(gesture.passwordButton);

        // The right old gesture removes the password button, then Z drawn twice becomes the new
        // gesture.
        stroke(overlay, L);
        assertNull(gesture.passwordButton);
        stroke(overlay, Z);
        stroke(overlay, Z);
        back(settings, gesture);
        // The new Z now passes the state-21 check, which proves the change was stored.
        gesture = gestureScreen(21);
        stroke(gesture.findViewById(R.id.root), Z);
        assertTrue(gesture.isFinishing());
    }

    @Test
    public void changeGestureByPassword() {
        storeGesture(L);
        SettingsActivity.savePassword(app(), "1234");
        GestureActivity gesture = gestureScreen(1);
        View overlay = gesture.findViewById(R.id.root);
        // In state 1 a wrong drawing offers the password, and the right password lets the new
        // gesture be drawn twice.
        stroke(overlay, Z);
        gesture.passwordButton.performClick();
        PasswordActivity password = follow(gesture, PasswordActivity.class);
        type(password.findViewById(R.id.root), "1234");
        back(gesture, password);
        assertNull(gesture.passwordButton);
        stroke(overlay, Z);
        stroke(overlay, Z);
        assertTrue(gesture.isFinishing());
    }
}
