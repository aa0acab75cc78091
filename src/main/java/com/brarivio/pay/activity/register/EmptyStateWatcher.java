/*
 * Tracks whether the second registration field is empty through the owner's isEnabled flag and
 * updates the next button. The button stays enabled only while isEnabled and EmailSuggestWatcher's
 * isReady are both false.
 */
package com.brarivio.pay.activity.register;

import android.text.Editable;
import android.text.TextWatcher;

import com.brarivio.pay.util.StringUtils2;

final class EmptyStateWatcher implements TextWatcher {
	final GroupEmployeeRegister owner;

	EmptyStateWatcher(GroupEmployeeRegister register) {
		owner = register;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		if (StringUtils2.isEmpty(editable.toString())) {
			owner.isEnabled = true;
			if (owner.isEnabled || owner.isReady) {
				owner.nextButton.setEnabled(false);
			}
		} else {
			owner.isEnabled = false;
			// Text here alone is not enough: while the e-mail field is empty, isReady stays true
			// and the button stays disabled.
			if (!owner.isEnabled && !owner.isReady) {
				owner.nextButton.setEnabled(true);
			}
		}
	}
}
