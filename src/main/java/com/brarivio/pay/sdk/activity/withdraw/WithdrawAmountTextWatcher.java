/*
 * Keeps the withdraw amount field in decimal form. After each edit, text that fails the amount
 * pattern loses one character. The formatting flag stops that deletion from re-entering the check.
 */
package com.brarivio.pay.sdk.activity.withdraw;

import android.text.Editable;
import android.text.TextWatcher;

final class WithdrawAmountTextWatcher implements TextWatcher {
	
	final WithdrawInputMoneyActivity activity;
	
	private boolean formatting;
	
	WithdrawAmountTextWatcher(WithdrawInputMoneyActivity activity) {
		super();
		this.activity = activity;
		formatting = false;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
	
	@Override
	public final void afterTextChanged(Editable s) {
		if (!formatting) {
			String text = s.toString();
			formatting = true;
			int len = text.length();
			if (len <= 0) {
				formatting = false;
				return;
			}
			// Valid text is a single 0, or 1 to 11 digits without a leading zero, optionally
			// followed by a dot and at most two decimals, such as "0.5" or "12345.67". Such text
			// is left unchanged.
			if (text.matches("^(([1-9]{1}\\d{0,10})|([0]{1}))(\\.(\\d){0,2})?$")) {
			} 
			else {
				// With a leading zero, "0.123" loses its last digit and becomes "0.12", while "05"
				// loses the zero and becomes "5". Any other invalid text drops its last character,
				// so "12.345" becomes "12.34".
				if ("0".equals(text.substring(0, 1))) {
					if (".".equals(text.substring(1, 2))) {
						s.delete(len - 1, len);
					} else {
						s.delete(0, 1);
					}
				} else {
					s.delete(len - 1, len);
				}
			}
			// The delete above fires afterTextChanged again while formatting is still true. That
			// nested call returns at once, so each edit removes at most one character.
			formatting = false;
		}
	}
}
