/*
 * Trims an amount field as it is typed so it stays either a whole number of up to eleven digits
 * with no leading zero or a single 0, followed by an optional dot and up to two decimals. Each
 * rejected edit loses one character.
 */
package com.brarivio.pay.util;

import android.text.Editable;
import android.text.TextWatcher;

final class AmountInputWatcher implements TextWatcher {
	private boolean editing;

	AmountInputWatcher() {
		this.editing = false;
	}

	public final void afterTextChanged(Editable s) {
		if (!this.editing) {
			String temp = s.toString();
			// Set before deleting because s.delete calls afterTextChanged again; that nested call
			// returns at once, so only one character is removed per edit.
			this.editing = true;
			int posDot = temp.length();
			if (posDot <= 0) {
				this.editing = false;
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
			this.editing = false;
		} else {
			return;
		}
	}

	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}
}
