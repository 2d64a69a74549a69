/*
 * Settings panel for the battery indicator, anchored to the battery view of EditorActivity. The
 * checkbox saves the show setting, then shows or hides the view, creating it with drag and tap
 * handling if the activity has none yet. The size buttons share one BatterySizeTouchListener,
 * which resizes whatever view is held in anchor. The reset button clears the saved position and
 * pins the live view to the bottom left.
 */
package phone.lock.screen.free.editor;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.GestureDetector;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.util.ViewUtils;
import mastercorp.common.battery.BatteryView;
import phone.lock.screen.free.LayoutIds;
import phone.lock.screen.free.SettingsActivity;
import phone.lock.screen.free.ViewIds;

public final class BatteryDialog extends AnchoredDialog implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    public BatteryDialog(Context context, View anchor) {
        super(context, anchor);
    }

    @Override
    protected final View createContentView() {
        View root = View.inflate(getContext(), LayoutIds.edit_battery, null);
        CheckBox checker = (CheckBox) root.findViewById(ViewIds.show_battery);
        boolean isShown = EditorSettings.isShowBattery(getContext());
        checker.setChecked(isShown);
        checker.setOnCheckedChangeListener(this);
        // The controls under main follow the checkbox, so they start in the saved state and change
        // whenever it is toggled.
        ViewUtils.setEnabled(root.findViewById(ViewIds.main), isShown);
        // One listener serves both buttons and tells them apart by view id.
        BatterySizeTouchListener sizeListener = new BatterySizeTouchListener(this);
        root.findViewById(ViewIds.dec).setOnTouchListener(sizeListener);
        root.findViewById(ViewIds.inc).setOnTouchListener(sizeListener);
        root.findViewById(ViewIds.reset_position).setOnClickListener(this);
        return root;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == ViewIds.show_battery) {
            EditorActivity activity = (EditorActivity) getOwnerActivity();
            // The setting is saved first, so createBatteryViewIfEnabled agrees with the checkbox on
            // the next onCreate.
            EditorSettings.saveBoolean(activity, "show_battery", isChecked);
            ViewUtils.setEnabled(findViewById(ViewIds.main), isChecked);

            boolean created = false;
            if (isChecked) {
                // The field is null when the indicator was off as the activity started. The new
                // view gets the same drag, tap and position-saving wiring that onCreate gives it,
                // and 60323 is the id onCreateDialog maps to this dialog.
                if (activity.battery == null) {
                    activity.battery = EditorActivity
                            .createBatteryView((RelativeLayout) activity.findViewById(ViewIds.root));
                    GestureDetector batteryGesture = new GestureDetector(activity,
                            new TapGestureListener(activity, 60323));
                    activity.battery.view.setOnTouchListener(new DragTouchListener(activity,
                            batteryGesture, new BatteryPositionSaver(activity)));
                    created = true;
                } else {
                    activity.battery.view.setVisibility(View.VISIBLE);
                }
                activity.battery.start();
                // The dialog may have been built while the activity had no battery view, leaving
                // anchor null. The size listener and reset both cast anchor to BatteryView, so it
                // must point at the new view.
                if (created) {
                    anchor = activity.getBatteryView();
                }
            } else {
                // Unchecking only hides and stops the view and keeps the controller, so checking
                // again reuses it instead of adding a second view.
                activity.battery.view.setVisibility(View.GONE);
                activity.battery.stop();
            }
        }
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == ViewIds.reset_position) {
            SharedPreferences p = SettingsActivity.getPrefs(getContext());
            SharedPreferences.Editor editor = p.edit();
            // With both keys gone, createBatteryView falls back to a left margin of 0 and
            // alignment to the parent bottom. The live view is given the same position below.
            editor.remove("battery_x");
            editor.remove("battery_y");
            editor.commit();
            BatteryView batteryView = (BatteryView) anchor;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) batteryView
                    .getLayoutParams();
            layoutParams.leftMargin = 0;
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            batteryView.setLayoutParams(layoutParams);
        }
    }
}
