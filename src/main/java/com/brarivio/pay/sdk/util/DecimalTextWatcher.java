/*
 * Keeps an EditText to an amount of at most eleven integer digits and two decimals by deleting one
 * character whenever an edit breaks that format.
 */
package com.brarivio.pay.sdk.util;

import android.text.Editable;
import android.text.TextWatcher;

public final class DecimalTextWatcher implements TextWatcher {

	private boolean editing = false;// 定义标记位，以防止陷入无限递归的陷阱

	@Override
	public final void afterTextChanged(Editable s) {
		if (!editing) {// 因为在代码中有触发输入框值改变的行为，所以需要先判断是否已在编辑中
			String str = s.toString();
			editing = true;
			int len = str.length();
			if (len <= 0) {
				editing = false;
				return;
			}
			// The integer part is a lone 0 or starts with 1-9, so 0.123 loses its last character
			// and 05 loses its leading zero.
			if (!str.matches("^(([1-9]{1}\\d{0,10})|([0]{1}))(\\.(\\d){0,2})?$")) {// 判断String是否是合法的小数格式
				String firstChar = str.substring(0, 1);
				if ("0".equals(firstChar)) {
					// A lone 0 always matches the pattern, so text that starts with 0 and reaches
					// here has a second character to read.
					String secondChar = str.substring(1, 2);
					if (".".equals(secondChar)) {
						s.delete(len - 1, len);//特殊情况下，删掉最后一位
					} else {
						s.delete(0, 1);//特殊情况下，删掉第一位
					}
				} else {
					s.delete(len - 1, len);//特殊情况下，删掉最后一位
				}
			}
			editing = false;
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// 无需实现
		return;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		// 无需实现
		return;
	}

}
