/*
 * Returns the field's text with every space removed, for example 1234 5678 as 12345678.
 */
package com.brarivio.pay.sdk.util;

import android.widget.EditText;

public final class EditTextUtils {

	public static String getTrimmedText(EditText editText) {
		return editText.getText().toString().replace(" ", "");
	}
	
}
