/*
 * Robolectric tests of the password screen: a new password, changing an existing one, recovering a
 * forgotten one with the stored gesture, and changing the password length mid-entry. Each typed
 * string is fed to the keypad digit by digit. One string can therefore hold both an entry and its
 * confirmation, as "12341234" sets 1234. Tests that involve a gesture store L first, and tests
 * that need an existing password save it before opening the screen, so the screen starts in the
 * matching step.
 */
package phone.lock.screen.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static phone.lock.screen.free.Jobs.*;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    @Test
    public void newPasswordIsEnteredTwice() {
        storeGesture(L);
        SettingsActivityFree settings = settings();
        // Without a saved password the keypad_icon box is disabled; it becomes enabled once a
        // password exists.
        assertFalse(settings.findPreference("keypad_icon").isEnabled());
        click(settings, "password");
        PasswordActivity password = follow(settings, PasswordActivity.class);
        View keypad = password.findViewById(R.id.root);
        assertNotNull(find(keypad, "Enter your new password"));
        type(keypad, "1234");
        assertNotNull(find(keypad, "Re-enter your new password"));
        // A mismatched confirmation shows "Wrong password" and keeps the screen open; the whole
        // entry then starts over, which is why the next string holds eight digits, entry plus
        // confirmation.
        type(keypad, "1235");
        assertNotNull(find(keypad, "Wrong password"));
        assertFalse(password.isFinishing());
        type(keypad, "12341234");
        // Going back lets the settings screen refresh, so the title and the keypad_icon box are
        // read after the save.
        back(settings, password);
        assertEquals("1234", SettingsActivity.getPassword(app()));
        assertEquals("Change password", settings.findPreference("password").getTitle());
        assertTrue(settings.findPreference("keypad_icon").isEnabled());
    }

    @Test
    public void changingThePasswordAsksForTheCurrentOne() {
        storeGesture(L);
        SettingsActivity.savePassword(app(), "1234");
        recordSounds();
        SettingsActivityFree settings = settings();
        click(settings, "password");
        PasswordActivity password = follow(settings, PasswordActivity.class);
        View keypad = password.findViewById(R.id.root);
        assertNotNull(find(keypad, "Enter your current password"));
        // A wrong current password also plays the default notification sound, captured because
        // recording began before the screen opened.
        type(keypad, "9999");
        assertNotNull(find(keypad, "Wrong password"));
        assertEquals(sounds(Settings.System.DEFAULT_NOTIFICATION_URI), played());
        // The gesture button stays while the current password is unconfirmed and is cleared to
        // null once 1234 is accepted.
        assertNotNull(password.gestureButton);

        type(keypad, "1234");
        assertNull(password.gestureButton);
        type(keypad, "56785678");
        back(settings, password);
        assertEquals("5678", SettingsActivity.getPassword(app()));
    }

    @Test
    public void forgottenPasswordIsChangedByGesture() {
        storeGesture(L);
        SettingsActivity.savePassword(app(), "1234");
        // The screen is started directly with extra.PASSWORD_STATE 1, not from settings, and a
        // password is already saved.
        PasswordActivity password = Robolectric.buildActivity(PasswordActivity.class,
                new Intent(app(), PasswordActivity.class).putExtra("extra.PASSWORD_STATE", 1)).setup().get();
        View keypad = password.findViewById(R.id.root);
        type(keypad, "9999");
        password.gestureButton.performClick();
        GestureActivity gesture = follow(password, GestureActivity.class);
        assertEquals(23, gesture.state);
        // Drawing the stored gesture L and returning has the same effect as entering the current
        // password: the gesture button is cleared and the next eight digits set 4242.
        stroke(gesture.findViewById(R.id.root), L);
        back(password, gesture);
        assertNull(password.gestureButton);
        type(keypad, "42424242");
        // The new password is saved as soon as the confirmation is typed, without going back to
        // settings.
        assertEquals("4242", SettingsActivity.getPassword(app()));
    }

    @Test
    public void passwordLengthAppliesToTheEntryInProgress() {
        SettingsActivityFree settings = settings();
        click(settings, "password");
        PasswordActivity password = follow(settings, PasswordActivity.class);
        View keypad = password.findViewById(R.id.root);
        // Two digits are typed before the length changes; the trace below shows they are not
        // counted.
        type(keypad, "12");
        password.findViewById(R.id.settings).performClick();
        AlertDialog lengths = ShadowAlertDialog.getLatestAlertDialog();
        // The length dialog offers 5 choices, and the third one (index 2) stores a length of 6.
        assertEquals(5, lengths.getListView().getAdapter().getCount());
        shadowOf(lengths).clickOnItem(2);
        assertEquals(6, SettingsActivity.getPasswordLength(app()));
        type(keypad, "1234");
        assertFalse(password.isFinishing());
        // The first six-digit entry is 1234 plus 56, and the last six digits confirm it, so the
        // screen finishes with 123456 and not with anything that starts with the earlier 12.
        type(keypad, "56123456");
        assertTrue(password.isFinishing());
        assertEquals("123456", SettingsActivity.getPassword(app()));
    }
}
