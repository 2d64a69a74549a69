/*
 * Screen for editing the lock-screen layout. It builds the time, date, slider message and optional
 * battery views from saved preferences and makes each one draggable, with a position saver that
 * runs when a drag ends. Four dialog ids tie everything together: 601241 for date/time, 601242 for
 * the slider, 60323 for the battery and 60128 for help. Taps and menu items use these same ids,
 * and onCreateDialog turns them into dialogs. The battery and clock fields are shared with the
 * dialogs, which create, start, stop or reconfigure them. onResume and onPause start and stop the
 * clock and the visible battery.
 */
package phone.lock.screen.free.editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tools.DimensionUtils;
import mastercorp.common.ActivitySetup;
import mastercorp.common.battery.BatteryController;
import mastercorp.common.battery.BatteryView;
import mastercorp.common.bg.BackgroundActivity;
import mastercorp.common.bg.PhotoView;
import mastercorp.common.utils.ClockController;

import phone.lock.screen.free.LayoutIds;
import phone.lock.screen.free.SettingsActivity;
import phone.lock.screen.free.StyleIds;
import phone.lock.screen.free.ViewIds;

public class EditorActivity extends Activity implements View.OnClickListener {

    /**
     * Null while the indicator is off at startup. BatteryDialog assigns it when the indicator is
     * turned on.
     */
    BatteryController battery;
    /**
     * DateTimeDialog changes the time and date formats on this controller directly.
     */
    ClockController clock;
    int counter = 0;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySetup.apply(this);
        setContentView(LayoutIds.editor);
        RelativeLayout root = (RelativeLayout) findViewById(ViewIds.root);
        clock = createClockViews(root);
        View dt = root.findViewById(ViewIds.dt);
        // The id given to the gesture listener is the one onCreateDialog maps to DateTimeDialog.
        // The slider and battery use the ids of their own dialogs.
        GestureDetector gd = new GestureDetector(this, new TapGestureListener(this, 601241));
        dt.setOnTouchListener(new DragTouchListener(this, gd, new DatePositionSaver(this)));
        View slider = root.findViewById(ViewIds.slider);
        GestureDetector gdSlider = new GestureDetector(this, new TapGestureListener(this, 601242));
        slider.setOnTouchListener(new DragTouchListener(this, gdSlider, new PositionSaver(this)));
        battery = createBatteryViewIfEnabled(root);
        // The battery gets drag handling only if it was created here. BatteryDialog wires a view
        // it creates later in the same way.
        if (battery != null) {
            GestureDetector batteryGesture = new GestureDetector(this, new TapGestureListener(this, 60323));
            battery.view.setOnTouchListener(new DragTouchListener(this, batteryGesture, new BatteryPositionSaver(this)));
        }
        root.findViewById(ViewIds.settings).setOnClickListener(this);
        BackgroundActivity.loadBackground((PhotoView) root.findViewById(ViewIds.background));

        // The help dialog appears on every start until its OK button saves edit_help_shown.
        if (!SettingsActivity.getPrefs(this).getBoolean("edit_help_shown", false)) {
            showDialog(60128);
        }
    }

    /**
     * Applies saved colours, which default to opaque white, and saved sp sizes to the time and
     * date views. It then positions the date/time block and the slider message. A saved x becomes
     * the left margin, otherwise the view is centred horizontally. A saved y becomes the top
     * margin; failing that, the vertical flag centres the view, and failing both the view gets an
     * 80dp default. The returned controller wraps the two views and the saved formats.
     */
    public static ClockController createClockViews(View container) {
        Context context = container.getContext();
        TextView time = (TextView) container.findViewById(ViewIds.time);
        time.setTextColor(SettingsActivity.getPrefs(context).getInt("time_color", 0xFFFFFFFF));
        time.setTextSize(TypedValue.COMPLEX_UNIT_SP, EditorSettings.getTimeSize(context));

        TextView date = (TextView) container.findViewById(ViewIds.date);
        date.setTextColor(SettingsActivity.getPrefs(context).getInt("date_color", 0xFFFFFFFF));
        date.setTextSize(TypedValue.COMPLEX_UNIT_SP, EditorSettings.getDateSize(context));

        View dt = container.findViewById(ViewIds.dt);
        clearRightMargin(dt);
        RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) dt.getLayoutParams();
        SharedPreferences prefs = SettingsActivity.getPrefs(dt.getContext());
        if (prefs.contains("dt_x")) {
            l.leftMargin = prefs.getInt("dt_x", 0);
        } else {
            l.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        if (prefs.contains("dt_y")) {
            l.topMargin = prefs.getInt("dt_y", 0);
        } else {
            if (prefs.contains("dt_v")) {
                l.addRule(RelativeLayout.CENTER_VERTICAL);
            } else {
                // With no saved y and no centring flag, the block sits 80dp below the top.
                l.topMargin = (int) DimensionUtils.dpToPx(80, dt.getContext());
            }
        }

        TextView message = (TextView) container.findViewById(ViewIds.slider);
        String customMessage = EditorSettings.getSliderMessage(context);
        message.setText(customMessage);
        message.setTextColor(SettingsActivity.getPrefs(context).getInt("slider_color", 0xffffffff));
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, EditorSettings.getSliderSize(context));
        clearRightMargin(message);
        // The same layout-params variable is reused for the message view. Its default differs: it
        // is pinned 80dp above the parent bottom rather than placed from the top.
        l = (RelativeLayout.LayoutParams) message.getLayoutParams();
        prefs = SettingsActivity.getPrefs(message.getContext());
        if (prefs.contains("msg_x")) {
            l.leftMargin = prefs.getInt("msg_x", 0);
        } else {
            l.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        if (prefs.contains("msg_y")) {
            l.topMargin = prefs.getInt("msg_y", 0);
        } else {
            if (prefs.contains("msg_v")) {
                l.addRule(RelativeLayout.CENTER_VERTICAL);
            } else {
                l.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                l.bottomMargin = (int) DimensionUtils.dpToPx(80, message.getContext());
            }
        }
        return new ClockController(time, EditorSettings.isTimeFormat(context), date,
                EditorSettings.getDateFormat(context));
    }

    /**
     * Writes Integer.MIN_VALUE into the right margin and reapplies the params. It runs before the
     * left and top margins are set from preferences.
     */
    private static void clearRightMargin(View v) {
        RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) v.getLayoutParams();
        l.rightMargin = Integer.MIN_VALUE;
        v.setLayoutParams(l);
    }

    /**
     * Returns null when the setting is off. Callers must check, as onCreate, isBatteryShown and
     * getBatteryView do.
     */
    public static BatteryController createBatteryViewIfEnabled(RelativeLayout container) {
        if (EditorSettings.isShowBattery(container.getContext())) {
            return createBatteryView(container);
        } else {
            return null;
        }
    }

    static BatteryController createBatteryView(RelativeLayout container) {
        BatteryView bv = new BatteryView(container.getContext());
        int padding = (int) DimensionUtils.dpToPx(8, container.getContext());
        bv.setPadding(padding, padding, padding, padding);
        // The view is inserted at child index 1, after the first child in drawing order. The
        // container must already have at least one child, or addView throws.
        container.addView(bv, 1);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bv.getLayoutParams();
        SharedPreferences prefs = SettingsActivity.getPrefs(bv.getContext());
        // The left margin defaults to 0. With no saved y the view is aligned to the parent bottom,
        // the same place BatteryDialog's reset uses.
        params.leftMargin = prefs.getInt("battery_x", 0);
        if (prefs.contains("battery_y")) {
            params.topMargin = prefs.getInt("battery_y", 0);
        } else {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        bv.setBatterySize(EditorSettings.getBatterySize(bv.getContext()));
        return new BatteryController(bv);
    }

    @Override
    @SuppressLint("NewApi")
    public void onClick(View view) {
        if (view.getId() == ViewIds.settings) {
            // PopupMenu exists only from Honeycomb on. Older versions use the options menu, whose
            // selections reach handleMenuItem through onOptionsItemSelected.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                PopupMenu pm = new PopupMenu(this, view);
                getMenuInflater().inflate(StyleIds.editor, pm.getMenu());
                pm.setOnMenuItemClickListener(new MenuItemListener(this));
                pm.show();
            } else {
                openOptionsMenu();
            }
        }
    }

    void handleMenuItem(MenuItem item) {
        int itemId = item.getItemId();
        // Menu items reuse the view ids, and each opens the same dialog as tapping that view.
        if (itemId == ViewIds.dt) {
            showDialog(601241);
        } else if (itemId == ViewIds.slider) {
            showDialog(601242);
        } else if (itemId == ViewIds.battery) {
            showDialog(60323);
        } else if (itemId == ViewIds.help) {
            showDialog(60128);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated here only before Honeycomb, because newer versions show it in the
        // popup instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            super.onCreateOptionsMenu(menu);
            getMenuInflater().inflate(StyleIds.editor, menu);
            return true;
        } else {
            return super.onCreateOptionsMenu(menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        handleMenuItem(item);
        return true;
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog result = null;
        switch (id) {
        case 601242:
            result = new SliderEditorDialog(this, findViewById(ViewIds.slider));
            break;
        case 601241:
            result = new DateTimeDialog(this, findViewById(ViewIds.dt));
            break;
        case 60323:
            result = new BatteryDialog(this, getBatteryView());
            break;
        case 60128:
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View v = View.inflate(this, LayoutIds.edit_help, null);
            TextView msg = (TextView) v.findViewById(ViewIds.msg);
            String s = "<b><font color='red'>Drag to move</font></b> date, time, message, battery"
                    + "<br/>"
                    + "<b><font color='red'>Tap item to show</font></b> settings panel"
                    + "<br/>"
                    + "<b><font color='red'>Drag to move</font></b> settings panel";
            msg.setText(Html.fromHtml(s));
            builder.setView(v);
            // Only the OK button saves the seen flag. Closing the dialog any other way shows it
            // again on the next start.
            builder.setPositiveButton("OK, got it", new HelpDismissListener(this));
            result = builder.create();
            break;
        }
        return result;
    }

    @Override
    protected void onResume() {
        // The clock and a visible battery run only while the activity is resumed and are stopped
        // again in onPause.
        clock.start();
        if (isBatteryShown()) {
            battery.start();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        clock.stop();
        if (isBatteryShown()) {
            battery.stop();
        }
    }

    /**
     * A hidden battery counts as not shown, so resume and pause skip the controller that
     * BatteryDialog already stopped.
     */
    private boolean isBatteryShown() {
        return battery != null && battery.view.getVisibility() == View.VISIBLE;
    }

    public final BatteryView getBatteryView() {
        return battery != null ? battery.view : null;
    }
}
