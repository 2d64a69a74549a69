/*
 * Robolectric tests of the lock-screen editor: they open EditorActivity, drag and tap its
 * date/time, message and battery items with synthetic touch events, then check both the views and
 * the stored preferences. The helpers touch, press, panel, pickRed and position wrap a finger
 * gesture, the latest dialog, the colour picker and layout params, and they rely on Jobs for prefs
 * and idle. The first test also checks that a lock window shown afterwards takes the position
 * edited here.
 */
package phone.lock.screen.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static phone.lock.screen.free.Jobs.*;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import mastercorp.common.LockerService;
import mastercorp.common.battery.BatteryView;
import net.margaritov.preference.colorpicker.b;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import phone.lock.screen.free.editor.BatteryDialog;
import phone.lock.screen.free.editor.DateTimeDialog;
import phone.lock.screen.free.editor.EditorActivity;
import phone.lock.screen.free.editor.SliderEditorDialog;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    private static EditorActivity editor() {
        // Marking the help as already shown keeps the help dialog from being the latest dialog,
        // which panel() would otherwise return.
        prefs().edit().putBoolean("edit_help_shown", true).commit();
        return Robolectric.buildActivity(EditorActivity.class).setup().get();
    }

    /** A finger down on the view, moved by dx, dy, held for the time given, then up. */
    static void touch(View view, long millis, int dx, int dy) {
        // The finger goes down at (5, 5), and all events share this down time so they form one
        // gesture.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Five moves each add a fifth of the offset with integer division; for example, dx 30
        // gives x values 11, 17, 23, 29 and 35.
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i, MotionEvent.ACTION_MOVE,
                    5 + dx * i / 5, 5 + dy * i / 5, 0));
        }
        // The clock runs for millis with the finger still down, so long-press and repeat timers
        // fire before the up; press passes 0, which makes it a plain tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + millis, MotionEvent.ACTION_UP, 5 + dx, 5 + dy, 0));
        idle();
    }

    static void press(View view) {
        touch(view, 0, 0, 0);
    }

    static Dialog panel() {
        return ShadowDialog.getLatestDialog();
    }

    /** Picks red in the colour picker that the button opens. */
    static void pickRed(View button) {
        button.performClick();
        // The picker layout is taken as the first child of the dialog's content view; its children
        // 1 to 3 are set to 255, 0 and 0 and child 4 is clicked, which the tests expect to produce
        // Color.RED.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ((b) panel()).findViewById(android.R.id.content)).getChildAt(0);
        ((SeekBar) picker.getChildAt(1)).setProgress(255);
        ((SeekBar) picker.getChildAt(2)).setProgress(0);
        ((SeekBar) picker.getChildAt(3)).setProgress(0);
        picker.getChildAt(4).performClick();
    }

    static RelativeLayout.LayoutParams position(View view) {
        return (RelativeLayout.LayoutParams) view.getLayoutParams();
    }

    @Test
    public void editorShowsHelpMovesItemsAndOpensPanels() {
        SettingsActivityFree settings = settings();
        click(settings, "tds");
        EditorActivity editor = follow(settings, EditorActivity.class);
        // With edit_help_shown unset, opening the editor from settings shows the help first, and
        // confirming it stores the flag.
        assertEquals("OK, got it", ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).getText());
        ok();
        assertTrue(prefs().getBoolean("edit_help_shown", false));

        View dt = editor.findViewById(R.id.dt);
        // A 50 ms hold with a 30, 40 move counts as a drag, and the resulting margins must be the
        // same values stored in dt_x and dt_y.
        touch(dt, 50, 30, 40);
        assertEquals(position(dt).leftMargin, prefs().getInt("dt_x", -1));
        assertEquals(position(dt).topMargin, prefs().getInt("dt_y", -1));
        touch(editor.findViewById(R.id.slider), 50, 0, -40);
        assertTrue(prefs().contains("msg_y"));
        touch(editor.getBatteryView(), 50, 20, -20);
        assertTrue(prefs().contains("battery_y"));

        // A tap with no movement opens the dialog that matches the item, not a drag.
        press(dt);
        assertTrue(panel() instanceof DateTimeDialog);
        press(editor.findViewById(R.id.slider));
        assertTrue(panel() instanceof SliderEditorDialog);
        editor.findViewById(R.id.settings).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup is never really shown, so the test calls its item listener directly with the
        // battery item.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.battery));
        assertTrue(panel() instanceof BatteryDialog);

        // The lock window built by the service must place the date/time view at the top margin
        // that was dragged in the editor.
        LockerService.lockNow(editor);
        service();
        assertEquals(position(dt).topMargin, position(windows().get(0).findViewById(R.id.dt)).topMargin);
    }

    @Test
    public void dateTimePanelStylesTheClock() {
        EditorActivity editor = editor();
        View dt = editor.findViewById(R.id.dt);
        TextView time = editor.findViewById(R.id.time);
        TextView date = editor.findViewById(R.id.date);
        press(dt);
        Dialog panel = panel();

        panel.findViewById(R.id.dt_center_h).performClick();
        panel.findViewById(R.id.dt_center_v).performClick();
        // A rule entry that is not zero means the rule is set on the layout params.
        assertTrue(position(dt).getRules()[RelativeLayout.CENTER_HORIZONTAL] != 0);
        assertTrue(position(dt).getRules()[RelativeLayout.CENTER_VERTICAL] != 0);
        assertTrue(prefs().getBoolean("dt_v", false));
        pickRed(panel.findViewById(R.id.time_color));
        assertEquals(Color.RED, time.getCurrentTextColor());
        pickRed(panel.findViewById(R.id.date_color));
        assertEquals(Color.RED, prefs().getInt("date_color", 0));

        // One tap on time_inc must store a time size of 65.
        press(panel.findViewById(R.id.time_inc));
        assertEquals(65f, prefs().getFloat("time_size", 0), 0);
        // This hold lasts the long-press timeout plus 320 ms with no movement, and it must leave
        // both date_size and the shown text size at 17.
        touch(panel.findViewById(R.id.date_dec), ViewConfiguration.getLongPressTimeout() + 320, 0, 0);
        assertEquals(17f, prefs().getFloat("date_size", 0), 0);
        assertEquals(17f, date.getTextSize(), 0);

        panel.findViewById(R.id.time_format).performClick();
        // After the format toggle the hour must be 1 to 12 with no leading zero and no AM/PM
        // suffix.
        assertTrue(time.getText().toString().matches("([1-9]|1[0-2]):[0-5][0-9]"));
        ((Spinner) panel.findViewById(R.id.date_format)).setSelection(5);
        // Spinner selection callbacks are posted, so idle runs them before the checks.
        idle();
        // Position 5 is stored as the string "5" and shows the date as yyyy-MM-dd.
        assertEquals("5", prefs().getString("date_format2", null));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), date.getText().toString());
    }

    @Test
    public void unknownDateFormatShowsTheFirst() {
        // Index 40 is not a known format, so the date falls back to the EEEE, MMMM d pattern.
        prefs().edit().putString("date_format2", "40").commit();
        TextView date = editor().findViewById(R.id.date);
        assertEquals(new SimpleDateFormat("EEEE, MMMM d").format(new Date()), date.getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void messagePanelEditsTheMessage() {
        prefs().edit().putFloat("slider_size", 1f).commit();
        EditorActivity editor = editor();
        TextView message = editor.findViewById(R.id.slider);
        press(message);
        Dialog panel = panel();
        EditText text = panel.findViewById(R.id.slider);
        // Each of the five buttons must have a width and must end inside its parent, so none is
        // squeezed out or clipped.
        for (int id : new int[] { R.id.msg_color, R.id.msg_center_h, R.id.msg_center_v, R.id.msg_dec, R.id.msg_inc }) {
            View button = panel.findViewById(id);
            assertTrue(button.getWidth() > 0 && button.getRight() <= ((View) button.getParent()).getWidth());
        }

        text.setText("Hello");
        text.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Hello", message.getText().toString());
        // An empty message with Done restores the default "Slide to unlock".
        text.setText("");
        text.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Slide to unlock", message.getText().toString());

        pickRed(panel.findViewById(R.id.msg_color));
        assertEquals(Color.RED, prefs().getInt("slider_color", 0));
        // Starting at 1, a decrease leaves slider_size at 1, and the next increase brings it to 2.
        press(panel.findViewById(R.id.msg_dec));
        assertEquals(1f, prefs().getFloat("slider_size", 0), 0);
        press(panel.findViewById(R.id.msg_inc));
        assertEquals(4f, message.getTextSize(), 0); // 2 sp at xhdpi
        panel.findViewById(R.id.msg_center_h).performClick();
        panel.findViewById(R.id.msg_center_v).performClick();
        assertTrue(position(message).getRules()[RelativeLayout.CENTER_HORIZONTAL] != 0);
        assertTrue(prefs().getBoolean("msg_v", false));
        // Centring vertically also removes the stored msg_y that a drag would set.
        assertFalse(prefs().contains("msg_y"));
    }

    @Test
    public void batteryPanelShowsSizesAndPlacesTheBattery() {
        // A size of 64 and a stored position give the size steps and the position reset a known
        // start.
        prefs().edit().putFloat("battery_size", 64f).putInt("battery_x", 30).putInt("battery_y", 40).commit();
        EditorActivity editor = editor();
        BatteryView battery = editor.getBatteryView();
        press(battery);
        Dialog panel = panel();

        ((CheckBox) panel.findViewById(R.id.show_battery)).setChecked(false);
        assertEquals(View.GONE, battery.getVisibility());
        assertFalse(panel.findViewById(R.id.inc).isEnabled());
        ((CheckBox) panel.findViewById(R.id.show_battery)).setChecked(true);
        assertEquals(View.VISIBLE, battery.getVisibility());
        assertTrue(prefs().getBoolean("show_battery", false));

        // Two presses take 64 to 72, so each step adds 4 to both the stored size and the text
        // size.
        press(panel.findViewById(R.id.inc));
        press(panel.findViewById(R.id.inc));
        assertEquals(72f, prefs().getFloat("battery_size", 0), 0);
        assertEquals(72f, battery.getTextSize(), 0);
        // The reset removes the stored position and puts the battery back at the bottom of its
        // parent.
        panel.findViewById(R.id.reset_position).performClick();
        assertFalse(prefs().contains("battery_y"));
        assertTrue(position(battery).getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM] != 0);
    }

    @Test
    public void batteryBoxCreatesTheHiddenBattery() {
        prefs().edit().putBoolean("show_battery", false).commit();
        EditorActivity editor = editor();
        // With the battery off at start, the editor has no battery view at all.
        assertEquals(null, editor.getBatteryView());
        editor.findViewById(R.id.settings).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.battery));
        ((CheckBox) panel().findViewById(R.id.show_battery)).setChecked(true);
        // Checking the box creates the view and inserts it at index 1 of the root.
        assertEquals(1, ((ViewGroup) editor.findViewById(R.id.root)).indexOfChild(editor.getBatteryView()));
    }
}
