/*
 * Runs the numeric password screen in a mode from "extra.PASSWORD_STATE": set a new password (0),
 * change it after entering the current one (1), or verify the current one (21). A PasscodeBinder
 * over the layout handles entry, and the listener for each mode reacts to the outcome. A gesture
 * button lets the user verify with a gesture instead, and an OK from that screen goes straight to
 * setting a new password. The settings view opens a dialog that picks the length, 4 to 8, for the
 * next new password.
 */
package phone.lock.screen.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tools.DimensionUtils;

import mastercorp.common.passcode.ChangePasswordHandler;
import mastercorp.common.passcode.PasscodeBinder;
import mastercorp.common.utils.SoundPlayer;

public class PasswordActivity extends Activity implements View.OnClickListener {

	PasscodeBinder passcodeView;
	ImageView gestureButton;
	SoundPlayer soundPlayer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.password);
		// Defaults to cancelled, so only a listener's explicit OK reports success to the caller.
		setResult(RESULT_CANCELED);

		int state = getIntent().getIntExtra("extra.PASSWORD_STATE", -1);
		String oldPassword;
		int maxLength;

		passcodeView = new PasscodeBinder(
				findViewById(R.id.root));

		// New and change modes read the length saved through the length dialog, default 4; verify
		// mode needs no length because it compares with the stored password.
		if (state == 0) {
			maxLength = SettingsActivity.getPasswordLength(this);
			PasswordSetListener listener = new PasswordSetListener(this);
			String[] strings = { "Enter your new password",
					"Re-enter your new password", "Wrong password" };
			passcodeView.setupNewPassword(maxLength, listener, strings);
		} else if (state == 1) {
			oldPassword = SettingsActivity.getPassword(this);
			maxLength = SettingsActivity.getPasswordLength(this);
			PasswordSetListener listener = new PasswordSetListener(this);
			String[] strings = { "Enter your current password",
					"Wrong password", "Enter your new password",
					"Re-enter your new password", "Wrong password" };
			passcodeView.handler = new ChangePasswordHandler(passcodeView,
					oldPassword, maxLength, listener, strings);
		} else if (state == 21) {
			// Verify mode compares against the stored password, which is null if none was ever
			// saved; GestureCallback only offers this screen when one exists.
			oldPassword = SettingsActivity.getPassword(this);
			PasswordConfirmListener listener = new PasswordConfirmListener(this);
			String[] strings = { "Enter your current password",
					"Wrong password" };
			passcodeView.setupVerifyPassword(oldPassword, listener, strings);
		} else {
			// Unknown mode: returns before the settings listener and the sound player are set,
			// leaving soundPlayer null.
			finish();
			return;
		}

		findViewById(R.id.settings).setOnClickListener(this);
		
		if (SettingsSoundActivity.isSoundEnabled(this))
			soundPlayer = new SoundPlayer(this);
	}

	// Shows the button that switches to the gesture screen
	static void addGestureButton(PasswordActivity activity) {
		// The settings view's parent must be a RelativeLayout, because createButton adds
		// RelativeLayout alignment rules.
		activity.gestureButton = createButton(
				(RelativeLayout) activity.findViewById(R.id.settings).getParent(),
				R.drawable.gesture);
		activity.gestureButton.setOnClickListener(activity);
	}

	public static ImageView createButton(RelativeLayout rootView, int imageResId) {
		Context context = rootView.getContext();
		// A 48 dp square pinned to the bottom-right of rootView; GestureActivity uses the same
		// helper for its password button.
		int size = (int) DimensionUtils.dpToPx(48.0F,
				context);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(size, size);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

		ImageView button = new ImageView(context);
		// With the keypad icon setting off, the view is still added and clickable, just without an
		// image.
		if (SettingsActivity.isKeypadIconEnabled(context)) {
			button.setImageResource(imageResId);
		}
		rootView.addView(button, lp);
		return button;
	}

	final void removeGestureButton() {
		ViewGroup parent = (ViewGroup) gestureButton.getParent();
		parent.removeView(gestureButton);
		gestureButton = null;
	}

	@Override
	public void onClick(View v) {
		if (v == gestureButton) {
			Intent intent = new Intent(this, GestureActivity.class);
			intent.putExtra("extra.GESTURE_STATE", 23);
			// Opens the gesture screen in mode 23 under request 51128; an OK result comes back to
			// onActivityResult.
			startActivityForResult(intent, 51128);
		} else if (v.getId() == R.id.settings) {
			// Dialog id 60112 is built by onCreateDialog on the first show, and the managed-dialog
			// API reuses it after that.
			showDialog(60112);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode != 51128 || resultCode != RESULT_OK)
			return;

		// A passed gesture check replaces whatever mode was running with new-password setup at the
		// saved length, then removes the gesture button.
		PasswordSetListener listener = new PasswordSetListener(this);
		String[] strings = { "Enter your new password",
				"Re-enter your new password", "Wrong password" };
		passcodeView.setupNewPassword(SettingsActivity.getPasswordLength(this),
				listener, strings);
		if (gestureButton != null)
			removeGestureButton();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case 60112:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(Html
					.fromHtml("Password length<br/><small><i>Applies to next new password</i></small>"));
			// PasswordDialogListener receives the picked index; index 2, for example, is the item
			// "6".
			builder.setItems(lengthOptions(), new PasswordDialogListener(this));
			return builder.create();
		default:
			return null;
		}
	}

	private static CharSequence[] lengthOptions() {
		// Five options where index i shows i + 4, so the list reads 4, 5, 6, 7, 8.
		CharSequence[] strs = new CharSequence[5];
		for (int i = 0; i < strs.length; i++) {
			strs[i] = String.valueOf(i + 4);
		}
		return strs;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		if (soundPlayer != null)
			soundPlayer.release();
	}
}
