/*
 * Groups the characters typed into an EditText in fours separated by spaces, as for a card number.
 * The callbacks share the buffer, the flag and the counters. beforeTextChanged empties the buffer
 * and counts the existing spaces, and onTextChanged copies the new text and sets formatting.
 * afterTextChanged rebuilds the grouped text and writes it back, keeping the cursor in place.
 */
package com.brarivio.pay.sdk.util;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

public final class CardNumberTextWatcher implements TextWatcher {
	int previousLength;
	int currentLength;
	boolean formatting;
	private final EditText editText;
	int cursorPosition;
	private StringBuffer buffer;
	int spaceCount;    //空格数；

	public CardNumberTextWatcher(EditText editText) {
		this.editText = editText;
		previousLength = 0;
		currentLength = 0;
		formatting = false;
		cursorPosition = 0;
		buffer = new StringBuffer();
		spaceCount = 0;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		if (formatting) {
			cursorPosition = editText.getSelectionEnd();

			int i = 0;
			while (i < buffer.length()) {
				char c = buffer.charAt(i);
				if (c == ' ') {
					buffer.deleteCharAt(i);
				} else {
					i++;
				}
			}

			int tempAdd = 0;
			int tempIndex = 0;
			while (tempIndex<buffer.length()) {
				// With 123456789 the loop inserts a space at 4 and then at 9, giving 1234 5678 9.
				if(tempIndex == (tempAdd*5 + 4)){
					buffer.insert(tempIndex, ' ');
					tempAdd++;
				}
			tempIndex++;
			}
			if(tempAdd>spaceCount){
				// Each space added beyond the old count pushes the cursor one place right, so it
				// stays after the character just typed.
				cursorPosition += tempAdd-spaceCount;
			}
			String newString = buffer.toString();
			if (cursorPosition > newString.length()) {
				cursorPosition = newString.length();
			} else if (cursorPosition < 0) {
				cursorPosition = 0;
			}
			editText.setText(newString);
			Editable etStringUse = editText.getText();
			if (cursorPosition > etStringUse.length()) {
				cursorPosition = etStringUse.length();
			}
			Selection.setSelection(etStringUse, cursorPosition);
			formatting = false;
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
		previousLength = s.length();
		if (buffer.length() > 0) {
			buffer.delete(0, buffer.length());
		}
		//统计原文本中的空格数
		spaceCount = 0;
		for (int i = 0; i<s.length(); i++) {
			if (s.charAt(i) == ' ') {
				spaceCount++;
			}
		}

	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		currentLength = s.length();
		buffer.append(s.toString());
		// Texts of three characters or fewer, and changes that keep the length, are left alone.
		// The setText inside afterTextChanged re-enters here with formatting still true, and the
		// flip to false stops that nested pass from formatting again.
		if ((currentLength != previousLength) && (currentLength > 3)) {
			if (formatting) {
				formatting = false;
			} else {
				formatting = true;
			}
		} else {
			formatting = false;
		}
	}
}
