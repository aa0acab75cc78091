/*
 * Groups card digits into blocks of four as they are typed and reports the text to a
 * TextInputListener. beforeTextChanged records the old length and space count and clears the
 * buffer. onTextChanged copies the new text into the buffer and decides whether to reformat.
 * afterTextChanged strips the spaces, regroups the digits, writes the result back and restores the
 * cursor. Writing back runs all three methods again, and that nested pass clears pending.
 */
package com.brarivio.pay.util;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

import com.brarivio.pay.callback.TextInputListener;

final class CallbackCardWatcher implements
		TextWatcher {
	private final TextInputListener listener;
	private final EditText editText;
	int lastLength;
	int currentLength;
	boolean pending;
	int cursorPos;
	private StringBuffer buffer;
	int spaceCount;

	CallbackCardWatcher(
			TextInputListener listener, EditText editText) {
		this.listener = listener;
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
				// Spaces go at indexes 4, 9, 14 and so on, so 123456789 becomes 1234 5678 9; the
				// check runs against the growing length, so no space is added at the end.
				if (i == spaceCount * 5 + 4) {
					numberBuffer.insert(i, ' ');
					spaceCount++;
				}
			}

			// Moves the cursor right by the spaces gained: typing a fifth digit at the end of 1234
			// raises the count from 0 to 1, so the cursor goes from 5 to 6.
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
			return;
		}

		// A formatted keystroke reaches the listener once, from the nested change with the new text.
		this.listener.onTextChanged(s);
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
		// Reformats only when the length changed and is more than 3; while pending is set, the
		// next change (the nested one from setText) clears it instead.
		if (this.currentLength != this.lastLength && this.currentLength > 3
				&& !this.pending) {
			this.pending = true;
		} else {
			this.pending = false;
		}
	}
}
