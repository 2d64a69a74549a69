/*
 * Runs the gesture screen in a mode taken from the int extra "extra.GESTURE_STATE": create a
 * gesture (0), change it (1), verify it to turn gesture lock off (21), verify it for
 * PasswordActivity (23), or verify it before SettingsActivity turns the locker off (24). onCreate
 * binds a GestureOverlayBinder to a listener for that mode. Listeners such as GestureCallback call
 * back into the package-private fields and finishing methods here. A password button lets the user
 * verify with the password screen instead, and its OK result is handled per mode in
 * onActivityResult. Any other mode finishes at once.
 */
package phone.lock.screen.free;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import mastercorp.common.ActivitySetup;
import mastercorp.common.bg.BackgroundActivity;
import mastercorp.common.bg.PhotoView;
import mastercorp.common.utils.SoundPlayer;

import phone.lock.screen.free.gesture.ChangeGestureHandler;
import phone.lock.screen.free.gesture.GestureOverlayBinder;
import phone.lock.screen.free.gesture.GestureStorage;

public class GestureActivity extends Activity implements View.OnClickListener {

	private GestureOverlayBinder gestureView;
	ImageView passwordButton, deleteButton, gesturePreview;
	/**
	 * Mode from the launching intent, -1 when absent; read again in onActivityResult and
	 * onBackPressed and echoed in the result intent.
	 */
	int state;
	SoundPlayer soundPlayer;

	/** Called when the activity is first created. */
	@Override
	@SuppressWarnings("deprecation")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ActivitySetup.apply(this);
		
		setContentView(R.layout.gesture);
		// Defaults the result to cancelled, so leaving by back, or any finish without a later
		// setResult(RESULT_OK), reports nothing changed; SettingsActivity ignores non-OK results.
		setResult(RESULT_CANCELED);

		gestureView = new GestureOverlayBinder(findViewById(R.id.root));
		state = getIntent().getIntExtra("extra.GESTURE_STATE", -1);
		if (state == 0) {
			gestureView.createGesture(new GestureActivityListener(this));
		} else if (state == 1) {
			// Change mode sets the binder's handler directly to a ChangeGestureHandler that wraps
			// the same listener creation mode uses.
			gestureView.handler = new ChangeGestureHandler(gestureView, new GestureActivityListener(this));
		} else if (state == 21) {
			gestureView.verifyGesture(new GestureCallback(this));
		} else if (state == 23) {
			gestureView.verifyGesture(new ResultGestureListener(this));
		} else if (state == 24) {
			gestureView.verifyGesture(new ResetGestureListener(this));
		} else {
			// Returns before the sound and background setup, so soundPlayer stays null and
			// onDestroy skips the release.
			finish();
			return;
		}
		
		// soundPlayer stays null with sound off, and every use checks for null first.
		if (SettingsSoundActivity.isSoundEnabled(this))
			soundPlayer = new SoundPlayer(this);

		PhotoView photoView = (PhotoView) findViewById(R.id.background);
		BackgroundActivity.loadBackground(photoView);
	}

	// Shows the button that switches to the password screen
	static void addPasswordButton(GestureActivity activity) {
		// The new view is kept in passwordButton so onClick can recognise it and callers can test
		// for null to avoid adding it twice.
		activity.passwordButton = PasswordActivity.createButton(
				(RelativeLayout) activity.findViewById(R.id.fits_system_windows),
				R.drawable.password);
		activity.passwordButton.setOnClickListener(activity);
	}

	final void removePasswordButton() {
		// Detaches the button from the layout createButton put it in and clears the field, so a
		// later null check allows adding it again.
		ViewGroup parent = (ViewGroup) passwordButton.getParent();
		parent.removeView(passwordButton);
		passwordButton = null;
	}

	@Override
	public void onClick(View v) {
		if (v == passwordButton) {
			Intent intent = new Intent(this, PasswordActivity.class);
			intent.putExtra("extra.PASSWORD_STATE", 21);
			// Opens the password screen in verify mode (21); its OK result under request code
			// 51128 arrives in onActivityResult.
			startActivityForResult(intent, 51128);
		} else if (v == deleteButton) {
			// deleteButton and gesturePreview share one RelativeLayout parent; both are removed
			// and gesture creation starts over.
			RelativeLayout parent = (RelativeLayout) deleteButton.getParent();
			parent.removeView(deleteButton);
			parent.removeView(gesturePreview);
			deleteButton = null;
			gesturePreview = null;

			gestureView.createGesture(new GestureActivityListener(this));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only an OK from the password screen launched above counts; a cancelled password check
		// leaves this screen as it is.
		if (requestCode != 51128 || resultCode != RESULT_OK)
			return;

		// When changing, a passed password skips straight to creating a new gesture and drops the
		// button; when disabling gesture lock, it is turned off at once; when guarding the locker
		// switch, success goes back to the caller. Other modes ignore the result.
		if (state == 1) {
			gestureView.createGesture(new GestureActivityListener(this));

			if (passwordButton != null) {
				removePasswordButton();
			}
		} else if (state == 21) {
			disableGestureAndFinish();
		} else if (state == 24) {
			returnStateAndFinish();
		}
	}

	final void disableGestureAndFinish() {
		// Clears the gesture flag and stored gesture, then returns OK with the mode so
		// SettingsActivity can refresh its gesture checkbox.
		SettingsActivity.disableGesture(this);

		Intent intent = new Intent();
		intent.putExtra("extra.GESTURE_STATE", state);
		setResult(RESULT_OK, intent);
		finish();
	}

	final void returnStateAndFinish() {
		// Same OK result as disableGestureAndFinish but leaves the gesture settings alone; for
		// mode 24 SettingsActivity then turns the locker off.
		Intent intent = new Intent();
		intent.putExtra("extra.GESTURE_STATE", state);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onBackPressed() {
		if (state == 0 || state == 1) {
			// Only create and change modes can leave an unsaved gesture in GestureStorage, so only
			// they discard on back.
			GestureStorage.discardUnsaved(this);
		}
		super.onBackPressed();
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Above Honeycomb the super call is skipped, so no view state is put in the bundle.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB) {
			super.onSaveInstanceState(outState);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (soundPlayer != null)
			soundPlayer.release();
	}	
}
