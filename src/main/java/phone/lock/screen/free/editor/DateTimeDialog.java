/*
 * Panel for the date and time block. Its buttons centre the block, open colour dialogs or change
 * text sizes, and its checkbox and spinner set the time and date formats. Each change is applied
 * to the live views or to the activity's clock, then saved to preferences so createClockViews
 * rebuilds the same layout. The listener classes reach the activity through the editor field.
 */
package phone.lock.screen.free.editor;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import mastercorp.common.utils.DateFormats;
import net.margaritov.preference.colorpicker.b;
import phone.lock.screen.free.LayoutIds;
import phone.lock.screen.free.SettingsActivity;
import phone.lock.screen.free.StringRes;
import phone.lock.screen.free.ViewIds;

public final class DateTimeDialog extends AnchoredDialog implements View.OnClickListener,
        AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Read by TextSizeTouchListener and both colour listeners through their owner reference.
     */
    EditorActivity editor;

    public DateTimeDialog(EditorActivity editor, View anchor) {
        super(editor, anchor);
        this.editor = editor;
    }

    @Override
    protected final View createContentView() {
        View contentRoot = View.inflate(editor, LayoutIds.edit_date_time, null);
        View center = contentRoot.findViewById(ViewIds.dt_center_h);
        center.setOnClickListener(this);
        contentRoot.findViewById(ViewIds.dt_center_v).setOnClickListener(this);
        contentRoot.findViewById(ViewIds.time_color).setOnClickListener(this);
        contentRoot.findViewById(ViewIds.date_color).setOnClickListener(this);

        // One instance handles all four size buttons and picks the time or date view by the
        // pressed button's id.
        TextSizeTouchListener sizeListener = new TextSizeTouchListener(this);
        contentRoot.findViewById(ViewIds.time_dec).setOnTouchListener(sizeListener);
        contentRoot.findViewById(ViewIds.time_inc).setOnTouchListener(sizeListener);
        contentRoot.findViewById(ViewIds.date_dec).setOnTouchListener(sizeListener);
        contentRoot.findViewById(ViewIds.date_inc).setOnTouchListener(sizeListener);

        CheckBox timeCheckbox = (CheckBox) contentRoot.findViewById(ViewIds.time_format);
        timeCheckbox.setChecked(EditorSettings.isTimeFormat(editor));
        timeCheckbox.setOnCheckedChangeListener(this);

        Spinner dateFormat = (Spinner) contentRoot.findViewById(ViewIds.date_format);
        final ArrayAdapter<String> formats = new ArrayAdapter<String>(editor,
                android.R.layout.simple_spinner_item, DateFormats.getLabels(editor));
        formats.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dateFormat.setAdapter(formats);

        // The saved format is a position stored as a string, for example "2" for the third label.
        // Integer.parseInt throws on a non-numeric value. An index past the end of the labels
        // leaves the spinner at its default item.
        int index = Integer.parseInt(EditorSettings.getDateFormat(editor));
        if (index < formats.getCount()) {
            dateFormat.setSelection(index);
        }
        dateFormat.setOnItemSelectedListener(this);

        return contentRoot;
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // The live view gains CENTER_HORIZONTAL. Removing dt_x makes createClockViews take its
        // centring branch on the next start, and dt_h is saved alongside.
        if (id == ViewIds.dt_center_h) {
            View dtContainer = editor.findViewById(ViewIds.dt);
            RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) dtContainer
                    .getLayoutParams();
            l.addRule(RelativeLayout.CENTER_HORIZONTAL);
            dtContainer.setLayoutParams(l);
            SharedPreferences p = SettingsActivity.getPrefs(editor);
            SharedPreferences.Editor prefsEditor = p.edit();
            prefsEditor.putBoolean("dt_h", true);
            prefsEditor.remove("dt_x");
            prefsEditor.commit();
        } else if (id == ViewIds.dt_center_v) {
            View dtContainer = editor.findViewById(ViewIds.dt);
            EditorSettings.centerVertically(dtContainer);
            SharedPreferences p = SettingsActivity.getPrefs(editor);
            SharedPreferences.Editor prefsEditor = p.edit();
            prefsEditor.putBoolean("dt_v", true);
            prefsEditor.remove("dt_y");
            prefsEditor.commit();
        } else if (id == ViewIds.time_color) {
            final TextView time = (TextView) editor.findViewById(ViewIds.time);
            b dialog = new b(editor, time.getCurrentTextColor(),
                    editor.getString(StringRes.time_color));
            dialog.d = new TimeColorListener(this, time);
            dialog.show();
        } else if (id == ViewIds.date_color) {
            final TextView date = (TextView) editor.findViewById(ViewIds.date);
            b dialog = new b(editor, date.getCurrentTextColor(),
                    editor.getString(StringRes.date_color));
            dialog.d = new DateColorListener(this, date);
            dialog.show();
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == ViewIds.time_format) {
            // The format is applied to the running clock at once, then saved as time_format.
            editor.clock.setTimeFormat(isChecked);
            EditorSettings.saveBoolean(editor, "time_format", isChecked);
        }
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        if (parent.getId() == ViewIds.date_format) {
            // The position is saved as a string, the same form createContentView parses back with
            // Integer.parseInt.
            String format = String.valueOf(pos);
            editor.clock.setDateFormat(format);
            EditorSettings.saveString(editor, "date_format2", format);
        }
    }

    /**
     * Nothing to update here, so the last saved format stays in place.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

}
