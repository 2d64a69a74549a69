/*
 * Shared helpers that drive the app as a user would under Robolectric: they reach the application
 * and its preferences, run the main looper, click preferences and texts, type on keypads, follow
 * started activities and services, hand results back, draw strokes, store a gesture directly, list
 * overlay windows and record played sounds. Most actions end with idle(), which advances the main
 * looper by one second so posted and delayed work runs before the test checks state. players is
 * static; recordSounds fills it through the create listener, and played() reads and empties it.
 */
package phone.lock.screen.free;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.gesture.Gesture;
import android.gesture.GesturePoint;
import android.gesture.GestureStroke;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import mastercorp.common.LockerService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

/**
 * The steps a user takes, shared by the job tests.
 */
final class Jobs {

    /**
     * Corner pairs in pixels: L runs (100,100) to (100,500) to (400,500); Z runs (100,100) to
     * (400,100) to (100,500) to (400,500).
     */
    static final int[] L = { 100, 100, 100, 500, 400, 500 };
    static final int[] Z = { 100, 100, 400, 100, 100, 500, 400, 500 };

    /**
     * Static, so it spans tests; recordSounds and played clear it.
     */
    static final List<ShadowMediaPlayer> players = new ArrayList<>();

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        return SettingsActivity.getPrefs(app());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static SettingsActivityFree settings() {
        return Robolectric.buildActivity(SettingsActivityFree.class).setup().get();
    }

    static void click(PreferenceActivity activity, String key) {
        // The preference screen is passed as the parent so the click is handled the same way as a
        // tap in the list.
        activity.findPreference(key).performClick(activity.getPreferenceScreen());
        idle();
    }

    static void click(View root, String text) {
        find(root, text).performClick();
        idle();
    }

    static void ok() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The view showing the text, inside root. */
    static TextView find(View root, String text) {
        return find(root, text, TextView.class);
    }

    /**
     * Searches depth-first in child order and returns the first view of the type whose text equals
     * text, or null when there is none.
     */
    static <T extends TextView> T find(View root, String text, Class<T> type) {
        if (type.isInstance(root) && text.contentEquals(((TextView) root).getText())) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), text, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Presses the digits on the keypad inside root. */
    static void type(View root, String digits) {
        for (char digit : digits.toCharArray()) {
            // Only Button views are matched, so a label with the same digit is not pressed by
            // mistake.
            find(root, String.valueOf(digit), Button.class).performClick();
        }
        idle();
    }

    /** Starts the activity that from started last, as Android would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Fails the test unless the last started activity is of the expected class, then builds
        // that activity from the same intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the finished child's result back to the parent that started it. */
    static void back(Activity parent, Activity child) {
        // The child must have finished; its own intent is passed back so the parent can match the
        // request it made.
        assertEquals(true, child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
        idle();
    }

    /** Moves a finger through the corners on the view. */
    static void stroke(View view, int... corners) {
        long start = SystemClock.uptimeMillis();
        List<float[]> points = points(corners);
        for (int i = 0; i < points.size(); i++) {
            // The first point is the down and the last is the up, with moves between, each 10 ms
            // after the one before.
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == points.size() - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10, action,
                    points.get(i)[0], points.get(i)[1], 0));
        }
        idle();
    }

    private static List<float[]> points(int[] corners) {
        List<float[]> points = new ArrayList<>();
        // Each segment adds 10 points from its start corner up to 9/10 of the way; the loop stops
        // when no next pair remains, so L gives 20 points and Z gives 30.
        for (int c = 0; c + 3 < corners.length; c += 2) {
            for (int step = 0; step < 10; step++) {
                // For example, step 5 of L's first segment is (100, 100 + 400 * 5 / 10) = (100,
                // 300).
                points.add(new float[] { corners[c] + (corners[c + 2] - corners[c]) * step / 10f,
                        corners[c + 1] + (corners[c + 3] - corners[c + 1]) * step / 10f });
            }
        }
        // The final corner is added once, giving 21 points for L and 31 for Z.
        points.add(new float[] { corners[corners.length - 2], corners[corners.length - 1] });
        return points;
    }

    /** Stores the shape as the lock gesture and turns gesture lock on. */
    static void storeGesture(int[] corners) {
        ArrayList<GesturePoint> stroke = new ArrayList<>();
        long time = 0;
        for (float[] point : points(corners)) {
            // Timestamps start at 10 and rise by 10, matching the spacing that stroke() uses.
            stroke.add(new GesturePoint(point[0], point[1], time += 10));
        }
        Gesture gesture = new Gesture();
        gesture.addStroke(new GestureStroke(stroke));
        SettingsActivity.saveGesture(app(), gesture);
    }

    /** Runs the service the app started last, as Android would. */
    static LockerService service() {
        Intent intent = shadowOf(app()).getNextStartedService();
        assertEquals(LockerService.class.getName(), intent.getComponent().getClassName());
        // create and then startCommand with flags 0 and start id 1 follows the order in which
        // Android starts a service.
        LockerService service = Robolectric.buildService(LockerService.class, intent).create()
                .startCommand(0, 1).get();
        idle();
        return service;
    }

    /** The windows shown over other apps: the lock screen while locked. */
    static List<View> windows() {
        ShadowWindowManagerImpl manager = Shadow.extract(app().getSystemService(Context.WINDOW_SERVICE));
        List<View> windows = new ArrayList<>();
        for (View view : manager.getViews()) {
            // Only overlay-type windows count, so other windows added through the window manager
            // are ignored.
            if (((WindowManager.LayoutParams) view.getLayoutParams()).type
                    == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
                windows.add(view);
            }
        }
        return windows;
    }

    static void broadcast(String action) {
        app().sendBroadcast(new Intent(action));
        idle();
    }

    /** Records each sound played from now on. */
    static void recordSounds() {
        // Every source gets a 100 ms duration with no preparation delay, so the shadow players can
        // prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        players.clear();
    }

    /** The sounds played since the last call, as data sources. */
    static List<DataSource> played() {
        List<DataSource> sounds = new ArrayList<>();
        for (ShadowMediaPlayer player : players) {
            // Players that never received a data source are skipped.
            if (player.getDataSource() != null) {
                sounds.add(player.getDataSource());
            }
        }
        players.clear();
        return sounds;
    }

    static DataSource sound(Uri uri) {
        // Builds a DataSource the same way the shadow does, so the lists compare equal with
        // assertEquals.
        return DataSource.toDataSource(app(), uri);
    }

    static List<DataSource> sounds(Uri... uris) {
        List<DataSource> sounds = new ArrayList<>();
        for (Uri uri : uris) {
            sounds.add(sound(uri));
        }
        return sounds;
    }
}
