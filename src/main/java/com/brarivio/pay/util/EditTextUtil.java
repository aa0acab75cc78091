/*
 * Static helpers that attach this package's formatting watchers to EditText fields, take the
 * display spaces back out, and check an amount string.
 */
package com.brarivio.pay.util;

import android.text.Editable;
import android.widget.EditText;

import com.brarivio.pay.callback.TextInputListener;

public final class EditTextUtil {

	/**
	 * Applies the amount rule to temp and removes one character from s when it fails: 0.123
	 * becomes 0.12 and 05 becomes 5. Failing text that starts with 0 always has at least two
	 * characters, because 0 alone passes.
	 */
	public static void validateAmount(Editable s, String temp) {
		int posDot = temp.length();
		if (posDot <= 0) {
			return;
		}
		if (!temp
				.matches("^(([1-9]{1}\\d{0,10})|([0]{1}))(\\.(\\d){0,2})?$")) {
			if ("0".equals(temp.substring(0, 1))) {
				if (".".equals(temp.substring(1, 2))) {
					s.delete(posDot - 1, posDot);
				} else {
					s.delete(0, 1);
				}
			} else {
				s.delete(posDot - 1, posDot);
			}
		}
	}

	public static void addCardFormatter(EditText editText) {
		editText.addTextChangedListener(new CardNumberWatcher(editText));
	}

	public static void addCardFormatterWithListener(EditText editText,
			TextInputListener listener) {
		editText.addTextChangedListener(new CallbackCardWatcher(listener,
				editText));
	}

	public static void addPhoneFormatter(EditText editText,
			FormatCallback callback) {
		editText.addTextChangedListener(new PhoneNumberWatcher(editText,
				callback));
	}

	public static String getTextNoSpaces(EditText editText) {
		return editText.getText().toString().replace(" ", "");
	}

	public static void addAmountFilter(EditText editText) {
		editText.addTextChangedListener(new AmountInputWatcher());
	}
}
