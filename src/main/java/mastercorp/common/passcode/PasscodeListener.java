/*
 * Called by ChangePasswordHandler on each key press and on every entry it accepts or rejects.
 */
package mastercorp.common.passcode;

public interface PasscodeListener {

	void onKeyPressed();

	void onPasscodeAccepted(String result, PasscodeMode mode);

	void onPasscodeRejected(PasscodeMode mode);
}
