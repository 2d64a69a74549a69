/*
 * Robolectric tests that sound and background choices made in the settings screens reach the
 * screens that use them, driven through the shared helpers imported from Jobs. The first test
 * answers the ringtone pickers with a chosen lock sound and no unlock sound. It then checks what
 * plays on locking and unlocking, and that unticking enable_sound silences locking. The second
 * test answers the background screen's GET_CONTENT request with a real PNG file and checks the
 * background ImageView of three different activities.
 */
package phone.lock.screen.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static phone.lock.screen.free.Jobs.*;

import android.app.Activity;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import mastercorp.common.LockerService;
import mastercorp.common.bg.BackgroundActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import phone.lock.screen.free.editor.EditorActivity;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    /**
     * Clicking the preference must start the ringtone picker for a result, and the result is
     * answered with that very intent so Robolectric can match it to its request code; a null sound
     * is what the system picker returns when silence is chosen.
     */
    private static void choose(SettingsSoundActivityFree screen, String key, Uri sound) {
        click(screen, key);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, sound));
    }

    @Test
    public void chosenSoundsPlayOnLockAndUnlock() {
        SettingsActivityFree settings = settings();
        click(settings, "sound_settings");
        SettingsSoundActivityFree screen = follow(settings, SettingsSoundActivityFree.class);
        Uri chime = Uri.parse("content://media/internal/audio/media/7");
        choose(screen, "lock_sound", chime);
        // With no unlock sound, unlocking must play nothing, which the swipe check further down
        // relies on.
        choose(screen, "unlock_sound", null);
        // Recording starts only here, so choosing sounds in the settings cannot add to what
        // played() reports.
        recordSounds();
        LockerService.lockNow(app());
        service();
        assertEquals(sounds(chime), played());
        // The stroke goes to the first ViewPager in the first lock window, and the window count
        // dropping to 0 shows that it unlocked.
        stroke(LockScreenTest.first(windows().get(0), ViewPager.class), 315, 200, -200, 200);
        assertEquals(0, windows().size());
        assertEquals(0, played().size());

        // One click turns enable_sound off, so the box must start out ticked; the lock that
        // follows then plays nothing even though a lock sound is still chosen.
        click(screen, "enable_sound");
        LockerService.lockNow(app());
        service();
        assertEquals(0, played().size());
    }

    @Test
    public void pickedBackgroundShowsEverywhere() throws Exception {
        SettingsActivityFree settings = settings();
        click(settings, "change_background");
        BackgroundActivity screen = follow(settings, BackgroundActivity.class);
        screen.findViewById(R.id.set_background).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // createTempFile makes the file, and Files.copy without REPLACE_EXISTING throws if the
        // target exists, hence the delete before copying.
        File image = File.createTempFile("picked", ".png");
        image.delete();
        // The relative path is resolved against the working directory, so the test must run from
        // the project root.
        Files.copy(Paths.get("res/drawable/delete.png"), image.toPath());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // The file is gone before any check, so the drawables below can only come from work the
        // screens did while the result was being handled.
        image.delete();

        assertNotNull(((ImageView) screen.findViewById(R.id.background)).getDrawable());
        Activity gesture = Robolectric.buildActivity(GestureActivity.class,
                new Intent().putExtra("extra.GESTURE_STATE", 0)).setup().get();
        assertNotNull(((ImageView) gesture.findViewById(R.id.background)).getDrawable());
        Activity editor = Robolectric.buildActivity(EditorActivity.class).setup().get();
        assertNotNull(((ImageView) editor.findViewById(R.id.background)).getDrawable());
    }
}
