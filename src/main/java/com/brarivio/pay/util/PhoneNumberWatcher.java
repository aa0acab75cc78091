/*
 * Formats a phone-number field into groups of 3, 4 and the rest, so 12345678901 shows as 123 4567
 * 8901, and calls a FormatCallback after each rewrite. It follows the card watchers'
 * before/on/after buffer scheme: it captures the old length and spaces, copies the new text, then
 * regroups it, writes it back and restores the cursor.
 */
package com.brarivio.pay.util;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

final class PhoneNumberWatcher implements TextWatcher {
	private final EditText editText;
	int lastLength;
	int currentLength;
	boolean pending;
	int cursorPos;
	private StringBuffer buffer;
	int spaceCount;

	private final FormatCallback callback;

	PhoneNumberWatcher(EditText editText, FormatCallback callback) {
		this.editText = editText;
		this.callback = callback;
		this.lastLength = 0;
		this.currentLength = 0;
		this.pending = false;
		this.cursorPos = 0;
		buffer = new StringBuffer();
		spaceCount = 0;
	}

	public final void afterTextChanged(Editable s) {
		if (this.pending) {
			cursorPos = editText.getSelectionEnd();
			StringBuffer numberBuffer = buffer;
			for (int i = 0; i < numberBuffer.length();) {
				if (numberBuffer.charAt(i) == ' ') {
					numberBuffer.deleteCharAt(i);
				} else {
					i++;
				}
			}

			int spaceCount = 0;
			for (int i = 0; i < numberBuffer.length(); i++) {
				// Inserting at 3 shifts the rest, so the check at 8 falls after the next four
				// digits; digits past the eleventh get no more spaces.
				if (i == 3 || i == 8) {
					numberBuffer.insert(i, ' ');
					spaceCount++;
				}
			}

			if (spaceCount > this.spaceCount) {
				cursorPos += (spaceCount - this.spaceCount);
			}

			String formatedNumber = numberBuffer.toString();
			if (cursorPos > formatedNumber.length()) {
				cursorPos = formatedNumber.length();
			} else if (cursorPos < 0) {
				cursorPos = 0;
			}

			editText.setText(formatedNumber);
			Editable editable = editText.getText();
			if (cursorPos > editable.length()) {
				cursorPos = editable.length();
			}

			Selection.setSelection(editable, cursorPos);
			this.pending = false;
			// Called only from the outer pass; the nested pass from setText finds pending already
			// cleared.
			callback.onFormatted();
		}
	}

	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		this.lastLength = s.length();

		if (buffer.length() > 0) {
			buffer.delete(0, buffer.length());
		}

		this.spaceCount = 0;
		for (int i = 0; i < s.length(); i++) {
			char ch = s.charAt(i);
			if (ch == ' ') {
				this.spaceCount++;
			}
		}

	}

	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		this.currentLength = s.length();
		buffer.append(s.toString());
		// Unlike the card watchers, there is no minimum length, so any change in length reformats,
		// deletions included.
		if (this.currentLength != this.lastLength && !this.pending) {
			this.pending = true;
		} else {
			this.pending = false;
		}
	}
}
