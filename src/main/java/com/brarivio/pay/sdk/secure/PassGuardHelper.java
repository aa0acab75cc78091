package com.brarivio.pay.sdk.secure;

import cn.passguard.PassGuardEdit;

/**
 * Sets up a PassGuard password field.
 */
public final class PassGuardHelper {
	/** 8 to 16 printable characters with at least one letter and one digit. */
	static final String NEW_PASSWORD_RULE = "^(?=.*[0-9])(?=.*[A-Za-z])[\\x21-\\x7e]{8,16}$";

	/**
	 * The field encrypts its text. newPassword marks a field where a password is chosen: its
	 * checkMatch() then tests the rule above. Entry fields have no rule.
	 */
	public static void init(PassGuardEdit edit, boolean newPassword) {
		edit.setEncrypt(true);
		edit.setButtonPress(true);
		if (newPassword) {
			edit.setMatchRegex(NEW_PASSWORD_RULE);
		}
	}
}
