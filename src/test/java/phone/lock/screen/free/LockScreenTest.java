/*
 * Robolectric tests of the lock window that LockerService puts over other apps: unlocking by
 * swipe, by gesture or by recovery password, locking on screen off, applying the editor's stored
 * look, and the restart and screen-off-during-unlock cases. Each test locks through
 * LockerService.lockNow or the enable_locker preference, runs the service with Jobs.service, then
 * checks the overlay windows from Jobs.windows and the sounds from Jobs.played. first() finds
 * views without ids by type, such as the ViewPager and the GestureOverlayView.
 */
package phone.lock.screen.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static phone.lock.screen.free.Jobs.*;

import android.content.Intent;
import android.gesture.GestureOverlayView;
import android.graphics.Color;
import android.os.BatteryManager;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;

import mastercorp.common.LockerService;
import mastercorp.common.battery.BatteryView;
import mastercorp.common.utils.ClockController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

    /**
     * Depth-first search in child order; returns the root itself when it matches, or null when
     * nothing does.
     */
    static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void swipingEitherWayUnlocks() {
        recordSounds();
        // A 2000 ms duration replaces recordSounds's 100 ms, so the unlock sound is still playing
        // when it is first checked.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        LockerService.lockNow(app());
        service();
        View lock = windows().get(0);
        assertEquals("Slide to unlock", ((TextView) lock.findViewById(R.id.slider)).getText().toString());
        // From x 315 to -200 on row 200 is a long swipe to the left, ending outside the view; the
        // second lock uses a swipe to the right from 5 to 500.
        stroke(first(lock, ViewPager.class), 315, 200, -200, 200);
        assertEquals(0, windows().size());
        // The newest player is the unlock sound: it is started right after the unlock and has
        // ended after a further idle.
        ShadowMediaPlayer unlockSound = players.get(players.size() - 1);
        assertEquals(ShadowMediaPlayer.State.STARTED, unlockSound.getState());
        idle();
        assertEquals(ShadowMediaPlayer.State.END, unlockSound.getState());
        // One notification sound comes from locking and one from unlocking.
        assertEquals(sounds(Settings.System.DEFAULT_NOTIFICATION_URI, Settings.System.DEFAULT_NOTIFICATION_URI), played());

        LockerService.lockNow(app());
        service();
        stroke(first(windows().get(0), ViewPager.class), 5, 200, 500, 200);
        assertEquals(0, windows().size());
    }

    @Test
    public void screenOffLocksWhileEnabledAndDrivesTheClock() {
        prefs().edit().putBoolean("enable_locker", true).commit();
        // With enable_locker set, creating the settings screen is what starts LockerService here;
        // service() then runs it.
        settings();
        LockerService service = service();
        // Screen off shows one lock window with no clock receiver; screen on registers one, and
        // screen off again removes it without adding a second window.
        broadcast(Intent.ACTION_SCREEN_OFF);
        assertEquals(1, windows().size());
        assertEquals(0, clocks());
        broadcast(Intent.ACTION_SCREEN_ON);
        assertEquals(1, clocks());
        broadcast(Intent.ACTION_SCREEN_OFF);
        assertEquals(1, windows().size());
        assertEquals(0, clocks());

        // Once the service is destroyed, screen off no longer locks.
        service.onDestroy();
        broadcast(Intent.ACTION_SCREEN_OFF);
        assertEquals(0, windows().size());
    }

    @Test
    public void storedGestureUnlocks() {
        storeGesture(L);
        recordSounds();
        LockerService.lockNow(app());
        service();
        View lock = windows().get(0);
        assertEquals("Draw gesture to unlock", ((TextView) lock.findViewById(R.id.slider)).getText().toString());
        // Drains the lock sound so the next check sees only the sound for the wrong drawing.
        played();
        // A wrong shape plays the sound and keeps the window; the stored L removes it.
        stroke(first(lock, GestureOverlayView.class), Z);
        assertEquals(sounds(Settings.System.DEFAULT_NOTIFICATION_URI), played());
        assertEquals(1, windows().size());
        stroke(first(lock, GestureOverlayView.class), L);
        assertEquals(0, windows().size());
    }

    @Test
    public void wrongGestureOffersTheRecoveryPasscode() {
        storeGesture(L);
        SettingsActivity.savePassword(app(), "1234");
        recordSounds();
        LockerService.lockNow(app());
        service();
        // Counts the children of the window's top panel so that views added by a wrong drawing can
        // be detected.
        ViewGroup panel = (ViewGroup) ((ViewGroup) windows().get(0)).getChildAt(0);
        int children = panel.getChildCount();
        stroke(first(panel, GestureOverlayView.class), Z);
        // A wrong drawing adds two views; the passcode view is hidden until the last added child
        // is clicked.
        assertEquals(children + 2, panel.getChildCount());
        View passcode = find(panel, "Enter recovery password");
        assertFalse(passcode.isShown());

        panel.getChildAt(panel.getChildCount() - 1).performClick();
        assertTrue(passcode.isShown());
        played();
        // A wrong code plays the sound and shows "Wrong password"; the saved code removes the
        // window.
        type(panel, "1111");
        assertEquals(sounds(Settings.System.DEFAULT_NOTIFICATION_URI), played());
        assertNotNull(find(panel, "Wrong password"));
        type(panel, "1234");
        assertEquals(0, windows().size());
    }

    @Test
    public void lockScreenShowsTheEditorsSettings() throws Exception {
        // Copies a PNG into files/background so the lock screen has a background image to load.
        new FileOutputStream(new File(app().getFilesDir(), "background")).write(Files.readAllBytes(Paths.get("res/drawable/delete.png")));
        prefs().edit().putBoolean("time_format", false).putString("date_format2", "5")
                .putString("slider_message", "Hello").putInt("slider_color", Color.RED)
                .putFloat("time_size", 30f).putInt("dt_x", 10).putInt("dt_y", 20).commit();
        // A sticky battery broadcast at 50 of 100 while charging must show as 50% followed by the
        // lightning sign.
        app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 50)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        recordSounds();
        LockerService.lockNow(app());
        service();
        View lock = windows().get(0);
        TextView time = lock.findViewById(R.id.time);
        // time_format false gives a 12-hour time with no leading zero.
        assertTrue(time.getText().toString().matches("([1-9]|1[0-2]):[0-5][0-9]"));
        assertEquals(30f, time.getTextSize(), 0.1f);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                ((TextView) lock.findViewById(R.id.date)).getText().toString());
        RelativeLayout.LayoutParams position = (RelativeLayout.LayoutParams) lock.findViewById(R.id.dt).getLayoutParams();
        assertEquals(10, position.leftMargin);
        assertEquals(20, position.topMargin);
        TextView message = lock.findViewById(R.id.slider);
        assertEquals("Hello", message.getText().toString());
        assertEquals(Color.RED, message.getCurrentTextColor());
        assertEquals("50% \u26A1", first(lock, BatteryView.class).getText().toString());
        assertNotNull(((ImageView) lock.findViewById(R.id.background)).getDrawable());
        assertEquals(sounds(Settings.System.DEFAULT_NOTIFICATION_URI), played());
    }

    @Test
    public void systemRestartLocksWithoutTheLockSound() {
        prefs().edit().putBoolean("enable_locker", true).commit();
        recordSounds();
        LockerService service = Robolectric.buildService(LockerService.class).create().get();
        // A null intent starts the service as a system restart would; it locks silently and leaves
        // restarting_by_system at 0.
        service.onStartCommand(null, 0, 1);
        assertEquals(1, windows().size());
        assertEquals(0, played().size());
        assertEquals(0L, prefs().getLong("restarting_by_system", -1));
        // with the sound off the flag is cleared too, so a later lock is not silent
        LockerService.unlock(app(), false);
        prefs().edit().putBoolean("enable_sound", false).commit();
        service.onStartCommand(null, 0, 2);
        assertEquals(0L, prefs().getLong("restarting_by_system", -1));
    }

    @Test
    public void screenOffDuringUnlockKeepsTheLockScreen() {
        prefs().edit().putBoolean("enable_locker", true).commit();
        LockerService.lockNow(app());
        service();
        ViewPager pager = first(windows().get(0), ViewPager.class);
        // This unlock call is followed by screen off, and the lock window must stay fully opaque
        // and still unlock with a swipe.
        LockerService.unlock(app(), true);
        broadcast(Intent.ACTION_SCREEN_OFF);
        assertEquals(1, windows().size());
        assertEquals(1f, windows().get(0).getAlpha(), 0f);
        stroke(pager, 315, 200, -200, 200);
        assertEquals(0, windows().size());
    }

    /** The clocks kept current: registered ClockControllers. */
    private static int clocks() {
        int count = 0;
        // Counts registered receivers that are ClockController instances, so 0 or 1 shows whether
        // the clock is being kept current.
        for (ShadowApplication.Wrapper wrapper : shadowOf(app()).getRegisteredReceivers()) {
            count += wrapper.getBroadcastReceiver() instanceof ClockController ? 1 : 0;
        }
        return count;
    }
}
