/*
 * Keeps a card-number field grouped as four digits then a space, so 12345678 shows as 1234 5678.
 * The three TextWatcher callbacks share a buffer and counters: before captures the old length and
 * space count, on copies the new text and sets pending, and after rebuilds the grouped text,
 * writes it back and places the cursor.
 */
package com.brarivio.pay.util;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

final class CardNumberWatcher implements TextWatcher {
	private final EditText editText;
	int lastLength;
	int currentLength;
	boolean pending;
	int cursorPos;
	private StringBuffer buffer;
	int spaceCount;

	CardNumberWatcher(EditText editText) {
		this.editText = editText;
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
				if (i == spaceCount * 5 + 4) {
					numberBuffer.insert(i, ' ');
					spaceCount++;
				}
			}

			if (spaceCount > this.spaceCount) {
				cursorPos += (spaceCount - this.spaceCount);
			}

			String formatedNumber = numberBuffer.toString();
			// Clamps the cursor to the rebuilt text, so a shifted position of 11 in a
			// ten-character result becomes 10.
			if (cursorPos > formatedNumber.length()) {
				cursorPos = formatedNumber.length();
			} else if (cursorPos < 0) {
				cursorPos = 0;
			}

			// setText runs the watcher again; the nested onTextChanged finds pending already set
			// and clears it, so the nested afterTextChanged does nothing.
			editText.setText(formatedNumber);
			Editable editable = editText.getText();
			if (cursorPos > editable.length()) {
				cursorPos = editable.length();
			}

			Selection.setSelection(editable, cursorPos);
			this.pending = false;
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
		// Text of 3 characters or fewer is left unformatted.
		if (this.currentLength != this.lastLength && this.currentLength > 3
				&& !this.pending) {
			this.pending = true;
		} else {
			this.pending = false;
		}
	}
}
