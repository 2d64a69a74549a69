/*
 * Anchored dialog for editing the slider text, which is found in the activity as sliderView. Its
 * content lets the user type the message, open a b for the text color, center the slider on either
 * axis, and step the text size with held buttons through TextSizeTouchListener2. Each change is
 * applied to sliderView at once and saved to the preferences.
 */
package phone.lock.screen.free.editor;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.margaritov.preference.colorpicker.b;
import phone.lock.screen.free.LayoutIds;
import phone.lock.screen.free.SettingsActivity;
import phone.lock.screen.free.StringRes;
import phone.lock.screen.free.ViewIds;

public final class SliderEditorDialog extends AnchoredDialog implements	
		View.OnClickListener,
		TextView.OnEditorActionListener {

	EditorActivity activity;
	TextView sliderView;

	public SliderEditorDialog(EditorActivity activity, View anchor) {
		super(activity, anchor);
		this.activity = activity;
		sliderView = (TextView) activity.findViewById(ViewIds.slider);
		// Keeps the keyboard hidden when the dialog opens and resizes the window when the keyboard
		// appears.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN 
			| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	@Override
	protected final View createContentView() {
		View view = View.inflate(activity, LayoutIds.edit_slider, null);
		EditText edit = (EditText) view.findViewById(ViewIds.slider);
		// The hint shows the default message that is used if the field is left empty.
		if (SettingsActivity.isGestureEnabled(activity)) {
			edit.setHint(StringRes.default_slider_message_gesture);
		} else {
			edit.setHint(StringRes.default_slider_message_slide);
		}
		// This is the raw stored text, possibly null, so an unset message leaves the field empty
		// with the hint visible.
		edit.setText(EditorSettings.getStoredSliderMessage(activity));
		edit.setOnEditorActionListener(this);

		view.findViewById(ViewIds.msg_color).setOnClickListener(this);
		view.findViewById(ViewIds.msg_center_h).setOnClickListener(this);
		view.findViewById(ViewIds.msg_center_v).setOnClickListener(this);

		TextSizeTouchListener2 textSizeTouchListener = new TextSizeTouchListener2(this);
		view.findViewById(ViewIds.msg_dec).setOnTouchListener(textSizeTouchListener);
		view.findViewById(ViewIds.msg_inc).setOnTouchListener(textSizeTouchListener);
		return view;
	}

	@Override
	public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		// Only the done action saves. The text is then shown through getSliderMessage, so an empty
		// entry displays the default. Returning false leaves any default handling of the action in
		// place.
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			EditorSettings.saveString(activity, "slider_message", view.getText().toString());
			sliderView.setText(EditorSettings.getSliderMessage(activity));
		}
		return false;
	}

	@Override
	public final void onClick(View v) {
		int id = v.getId();
		if (id == ViewIds.msg_color) {
			// Given the slider's current text color and a title string. The ColorListener set as
			// its d field is what applies and stores a color passed to a.
			b cp = new b(activity, 
				sliderView.getCurrentTextColor(), activity.getString(StringRes.slider_color));
			cp.d = new ColorListener(this);
			cp.show();
		} else 	if (id == ViewIds.msg_center_h) {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) sliderView.getLayoutParams();
			// Horizontal centering replaces the saved x, so "msg_h" is set and "msg_x" removed,
			// the reverse of what PositionSaver does after a drag.
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			sliderView.setLayoutParams(layoutParams);
			SharedPreferences.Editor editor = SettingsActivity.getPrefs(activity).edit();
			editor.putBoolean("msg_h", true);
			editor.remove("msg_x");
			editor.commit();
		} else 	if (id == ViewIds.msg_center_v) {
			// Same swap for the vertical axis: "msg_v" is set and "msg_y" removed.
			EditorSettings.centerVertically(sliderView);
			SharedPreferences.Editor editor = SettingsActivity.getPrefs(activity).edit();
			editor.putBoolean("msg_v", true);
			editor.remove("msg_y");
			editor.commit();
		}
	}

}
