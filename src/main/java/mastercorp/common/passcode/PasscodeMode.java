package mastercorp.common.passcode;

/**
 * The step a passcode was accepted or rejected in.
 */
public enum PasscodeMode {
	/** The stored password, checked on its own. */
	VERIFY,
	/** The current password, checked before a new one is entered. */
	CHANGE,
	/** A new password entered again. */
	CONFIRM
}
