/*
 * Builds a passcode screen inside root, which must be a ViewGroup: a prompt, the entry shown as
 * password dots, and a ten-key keypad. Each key press goes to the current ChangePasswordHandler,
 * which setupNewPassword or setupVerifyPassword creates and which writes the prompt and entry
 * back.
 */
package mastercorp.common.passcode;

import android.content.Context;
import android.media.AudioManager;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds a keypad, a prompt and the hidden entry inside root, and hands each key to its handler.
 */
public final class PasscodeBinder implements View.OnClickListener {

	/**
	 * Null until a setup method runs; each setup call replaces the previous handler.
	 */
	public ChangePasswordHandler handler;
	final TextView prompt;
	final TextView entry;

	public PasscodeBinder(View root) {
		ViewGroup group = (ViewGroup) root;
		Context context = root.getContext();
		prompt = new TextView(context);
		group.addView(prompt);
		entry = new TextView(context);
		entry.setTransformationMethod(PasswordTransformationMethod.getInstance());
		group.addView(entry);
		// Three keys per row gives rows 123, 456 and 789, then 0 alone; i = 0 creates the first
		// row before any key is added to it.
		String keys = "1234567890";
		LinearLayout row = null;
		for (int i = 0; i < keys.length(); i++) {
			if (i % 3 == 0) {
				row = new LinearLayout(context);
				row.setGravity(Gravity.CENTER);
				group.addView(row);
			}
			Button key = new Button(context);
			key.setText(keys.substring(i, i + 1));
			key.setOnClickListener(this);
			row.addView(key);
		}
	}

	/**
	 * strings: enter, re-enter, wrong.
	 */
	public void setupNewPassword(int length, PasscodeListener listener, String[] strings) {
		// The two leading nulls line the three strings up with the handler's slots 2 to 4; with no
		// password, the handler starts at the new-password prompt and never reads slots 0 and 1.
		handler = new ChangePasswordHandler(this, null, length, listener,
				new String[] { null, null, strings[0], strings[1], strings[2] });
	}

	/**
	 * strings: enter, wrong.
	 */
	public void setupVerifyPassword(String password, PasscodeListener listener, String[] strings) {
		// Exactly two strings make the handler only check the password; length 0 goes unused
		// because a password is given.
		handler = new ChangePasswordHandler(this, password, 0, listener, strings);
	}

	@Override
	public void onClick(View v) {
		// Each button's text is the digit it adds to the entry.
		handler.onKey(((Button) v).getText());
	}

	public static void playClickSound(Context context) {
		((AudioManager) context.getSystemService(Context.AUDIO_SERVICE))
				.playSoundEffect(AudioManager.FX_KEY_CLICK);
	}
}
