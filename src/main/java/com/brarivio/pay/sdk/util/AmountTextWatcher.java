/*
 * The three TextWatcher callbacks share the buffer, the formatting flag and the counters.
 * beforeTextChanged empties the buffer and counts the old spaces, onTextChanged copies the new
 * text and decides whether to regroup, and afterTextChanged either rewrites the field or reports
 * to the listener. The rewrite with setText re-enters all three callbacks while formatting is
 * still true.
 */
package com.brarivio.pay.sdk.util;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

import com.brarivio.pay.sdk.listener.TextChangeListener;

/**
 * 输入框分组格式化类，每四位插入一个空格，并通知监听器
 *
 */
public final class AmountTextWatcher implements TextWatcher {
	int previousLength;
	int currentLength;
	boolean formatting;
	private final EditText editText;
	int cursorPosition;
	private StringBuffer buffer;
	int spaceCount;
	private final TextChangeListener listener;

	public AmountTextWatcher(TextChangeListener textChangeListener, EditText editText) {
		this.listener = textChangeListener;
		this.editText = editText;
		previousLength = 0;
		currentLength = 0;
		formatting = false;
		cursorPosition = 0;
		buffer = new StringBuffer();
		spaceCount = 0;
	}

	/**
	 * 文本内容改变后回调
	 */
	@Override
	public final void afterTextChanged(Editable s) {
		if (formatting) {
			cursorPosition = editText.getSelectionEnd();

			//将所有空格去除
			int i = 0;
			while (i < buffer.length()) {
				char c = buffer.charAt(i);
				if (c == ' ') {
					buffer.deleteCharAt(i);
				} else {
					i++;
				}
			}

			//在新的格式串中加空格
			int tempAdd = 0;
			int tempIndex = 0;
			while (tempIndex < buffer.length()) {
				// Spaces go at indexes 4, 9, 14 and so on, so 12345678 becomes 1234 5678.
				if (tempIndex == (tempAdd * 5 + 4)) {
					buffer.insert(tempIndex, ' ');
					tempAdd++;
				}
				tempIndex = tempIndex + 1;
			}

			//更新光标的位置
			if (tempAdd > spaceCount) {
				cursorPosition += tempAdd - spaceCount;
			}

			String newString = buffer.toString();
			if (cursorPosition > newString.length()) {
				cursorPosition = newString.length();
			} else if (cursorPosition < 0) {
				cursorPosition = 0;
			}

			//设值
			editText.setText(newString);

			//设置输入框光标的位置
			Editable etStringUse = editText.getText();
			if (cursorPosition > etStringUse.length()) {
				cursorPosition = etStringUse.length();
			}
			Selection.setSelection(etStringUse, cursorPosition);
			formatting = false;
			return;
		}

		listener.onTextChanged(s);
	}

	/**
	 * 文本内容改变前回调
	 */
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
		previousLength = s.length();

		if (buffer.length() > 0) {
			buffer.delete(0, buffer.length());
		}

		//统计原文本中的空格数
		spaceCount = 0;
		for (int i = 0; i < s.length(); i++) {
			if (s.charAt(i) == ' ') {
				spaceCount++;
			}
		}
	}

	/**
	 * 文本内容改变时回调
	 */
	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		currentLength = s.length();
		buffer.append(s.toString());

		// Texts of three characters or fewer, and changes that keep the length, are not regrouped.
		// Flipping the flag instead of setting it lets the nested setText pass turn formatting
		// off, so that pass reports the grouped text to the listener.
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
