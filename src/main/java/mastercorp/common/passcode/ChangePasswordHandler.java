package mastercorp.common.passcode;

/**
 * Checks the current password, then takes a new one twice. Without a current password it starts
 * at the new one; given only the two strings {enter, wrong}, it checks the password and no more.
 */
public final class ChangePasswordHandler {

	final PasscodeBinder binder;
	final PasscodeListener listener;
	private final String[] strings;
	private String password;
	private int length;
	private String first;
	private String entry = "";

	/**
	 * strings: current, wrong, new, re-enter, wrong.
	 */
	public ChangePasswordHandler(PasscodeBinder binder, String password, int length,
			PasscodeListener listener, String[] strings) {
		this.binder = binder;
		this.password = password;
		this.length = length;
		this.listener = listener;
		this.strings = strings;
		show(strings[password != null ? 0 : 2]);
	}

	/**
	 * Sets the length of the new password and starts its entry over.
	 */
	public void setPasscodeLength(int length) {
		this.length = length;
		if (password == null) {
			first = null;
			show(strings[2]);
		}
	}

	void onKey(CharSequence digit) {
		listener.onKeyPressed();
		entry += digit;
		binder.entry.setText(entry);
		if (password != null) {
			if (entry.length() < password.length()) {
				return;
			}
			String result = entry;
			boolean verifyOnly = strings.length == 2;
			PasscodeMode mode = verifyOnly ? PasscodeMode.VERIFY : PasscodeMode.CHANGE;
			if (!result.equals(password)) {
				show(strings[1]);
				listener.onPasscodeRejected(mode);
				return;
			}
			if (!verifyOnly) {
				password = null;
			}
			show(strings[verifyOnly ? 0 : 2]);
			listener.onPasscodeAccepted(result, mode);
		} else if (entry.length() >= length) {
			String result = entry;
			if (first == null) {
				first = result;
				show(strings[3]);
			} else if (first.equals(result)) {
				listener.onPasscodeAccepted(result, PasscodeMode.CONFIRM);
			} else {
				first = null;
				show(strings[4]);
				listener.onPasscodeRejected(PasscodeMode.CONFIRM);
			}
		}
	}

	/**
	 * Shows the prompt with an empty entry.
	 */
	private void show(String prompt) {
		binder.prompt.setText(prompt);
		entry = "";
		binder.entry.setText(entry);
	}
}
