/*
 * Watches the e-mail field on GroupEmployeeRegister. It sets the owner's isReady flag, toggles the
 * next button and the delete icon, and keeps a drop-down of address suggestions in step with the
 * typed text. isReady is shared with EmptyStateWatcher, which keeps isEnabled for the other field.
 * The next button is enabled only while both flags are false, that is, while both fields hold
 * text.
 */
package com.brarivio.pay.activity.register;

import android.text.Editable;
import android.text.TextWatcher;

import com.brarivio.pay.util.StringUtils2;

final class EmailSuggestWatcher implements TextWatcher {
	final GroupEmployeeRegister owner;

	EmailSuggestWatcher(GroupEmployeeRegister register) {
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
			owner.isReady = true;
			// isReady was just set true, so this test always passes and the button is always
			// disabled when the e-mail field empties.
			if (owner.isEnabled || owner.isReady) {
				owner.nextButton.setEnabled(false);
			}
			// 4 is View.INVISIBLE here and 0 below is View.VISIBLE, so the delete icon shows only
			// while there is text.
			owner.deleteImage.setVisibility(4);
			owner.emailPopup.dismiss();
		} else {
			owner.isReady = false;
			if (!owner.isEnabled && !owner.isReady) {
				owner.nextButton.setEnabled(true);
			}
			owner.deleteImage.setVisibility(0);
			// With no popup yet, the owner builds it; otherwise the existing list is refilled in
			// place.
			if (owner.emailPopup == null) {
				owner.showEmailSuggestions();
			} else {
				owner.emailSuffixes.clear();
				String prefix = owner.emailInput.getText().toString();
				if (prefix.contains("@")) {
					prefix = prefix.substring(0, prefix.indexOf("@"));
				}
				owner.emailSuffixes.add(prefix + "@mail1.example");
				owner.emailSuffixes.add(prefix + "@mail2.example");
				owner.emailSuffixes.add(prefix + "@mail3.example");
				owner.emailSuffixes.add(prefix + "@mail4.example");
				owner.emailSuffixes.add(prefix + "@mail5.example");
				owner.emailAdapter.notifyDataSetChanged();
				if (!owner.emailPopup.isShowing()) {
					// Drops the popup below inputLayout with a vertical offset of 4 only when it
					// is hidden, so each keystroke refreshes the list without reopening it.
					owner.emailPopup.showAsDropDown(owner.inputLayout, 0, 4);
				}
			}
		}
	}
}
