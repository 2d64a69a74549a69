/*
 * Robolectric tests of the settings screen. They cover reading preferences saved under an older
 * file name, the dialogs shown at first start, and starting and stopping LockerService from the
 * enable_locker box. They also cover locking at once and showing or hiding the notification. Most
 * tests open the screen through the settings() helper, and preferences or a gesture written before
 * that call decide which dialog appears. Service starts and stops are checked through
 * Robolectric's record of started and stopped services.
 */
package phone.lock.screen.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static phone.lock.screen.free.Jobs.*;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.CheckBoxPreference;

import java.io.File;
import java.io.FileWriter;

import mastercorp.common.LockerNotificationActivity;
import mastercorp.common.LockerService;
import mastercorp.common.free.BannerUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void settingsScreenMovesOldPrefsAndAsksForFirstGesture() throws Exception {
        // An old preferences file named after SettingsActivity (SharedPreferences stores a file
        // named N as N.xml in shared_prefs) is written before the screen opens; the box reading
        // false shows its value was picked up.
        File dir = new File(app().getApplicationInfo().dataDir, "shared_prefs");
        dir.mkdirs();
        try (FileWriter old = new FileWriter(new File(dir, SettingsActivity.class.getName() + ".xml"))) {
            old.write("<map><boolean name=\"keypad_icon\" value=\"false\" /></map>");
        }
        SettingsActivityFree settings = settings();
        assertFalse(((CheckBoxPreference) settings.findPreference("keypad_icon")).isChecked());
        assertNotNull(BannerUtils.getAdView(settings));
        // The list is expected to hold exactly 10 rows, so adding or removing a preference changes
        // this count.
        assertEquals(10, settings.getListView().getAdapter().getCount());
        // With no gesture stored, the first dialog asks for one, and accepting it opens the
        // gesture screen with state 0.
        assertEquals("Create your first gesture", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

        ok();
        assertEquals(0, follow(settings, GestureActivity.class).state);

        // The pro menu item opens the Play Store page of this package through a market: link.
        shadowOf(settings).clickMenuItem(R.id.pro);
        assertEquals("market://details?id=phone.lock.screen.free",
                shadowOf(settings).getNextStartedActivity().getDataString());
    }

    @Test
    public void gestureWithoutPasswordAsksForRecoveryPassword() {
        storeGesture(L);
        SettingsActivityFree settings = settings();
        // A stored gesture without a password leads to the recovery dialog, whose OK opens the
        // password screen with state 0.
        assertEquals("Add recovery password", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        ok();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(PasswordActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra("extra.PASSWORD_STATE", -1));
    }

    @Test
    public void lockerBoxRunsAndStopsTheService() {
        SettingsActivityFree settings = settings();
        // The first click starts the service and the second stops it, which is read from the next
        // stopped service.
        click(settings, "enable_locker");
        service();
        click(settings, "enable_locker");
        assertEquals(LockerService.class.getName(),
                shadowOf(app()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void turningLockerOffWithGestureAsksForTheGesture() {
        storeGesture(L);
        // The locker is marked on before the screen opens, so the click turns it off; with a
        // gesture stored, it first asks for that gesture (state 24).
        prefs().edit().putBoolean("enable_locker", true).commit();
        SettingsActivityFree settings = settings();
        click(settings, "enable_locker");
        GestureActivity gesture = follow(settings, GestureActivity.class);
        assertEquals(24, gesture.state);
        // The box stays ticked until the gesture is drawn, and only after returning is it unticked
        // and the service stopped.
        assertTrue(((CheckBoxPreference) settings.findPreference("enable_locker")).isChecked());

        stroke(gesture.findViewById(R.id.root), L);
        back(settings, gesture);
        assertFalse(((CheckBoxPreference) settings.findPreference("enable_locker")).isChecked());
        assertNotNull(shadowOf(app()).getNextStoppedService());
    }

    @Test
    public void lockNowShowsTheLockScreen() {
        click(settings(), "lock");
        service();
        assertEquals(1, windows().size());
    }

    @Test
    public void notificationBoxTurnsTheNotificationOnAndOff() {
        // The controller is kept so the settings screen can be paused and resumed around the
        // notification activity, as a real screen would be when covered.
        ActivityController<SettingsActivityFree> controller = Robolectric.buildActivity(SettingsActivityFree.class).setup();
        SettingsActivityFree settings = controller.get();
        click(settings, "enable_locker");
        service();
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);

        // The first click on the box posts one notification; the second opens
        // LockerNotificationActivity instead of clearing it at once.
        click(settings, "notification");
        assertEquals(1, shadowOf(manager).size());

        click(settings, "notification");
        controller.pause();
        LockerNotificationActivity off = follow(settings, LockerNotificationActivity.class);
        click(off.getWindow().getDecorView(), "Turn off notification");
        assertTrue(off.isFinishing());
        // Resuming before the checks lets the screen show the state left by the turn-off button,
        // so the box reads unticked.
        controller.resume();
        assertEquals(0, shadowOf(manager).size());
        assertFalse(((CheckBoxPreference) settings.findPreference("notification")).isChecked());
    }
}
