/*
 * Keeps the amount field in a money format after each edit: an integer part that is a single 0, or
 * up to eleven digits with no leading 0, optionally followed by a dot and at most two decimals.
 * Text that does not match loses one character per call.
 */
package com.brarivio.pay.activity.codescan;

import android.text.Editable;
import android.text.TextWatcher;

final class AmountTextWatcher implements TextWatcher {
    final FeePaymentActivity activity;

    AmountTextWatcher(FeePaymentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String text;
        int length;
        // 限制为最多两位小数的金额格式
        if((length = (text = editable.toString()).length()) > 0 && !text.matches("^(([1-9]{1}\\d{0,10})|([0]{1}))(\\.(\\d){0,2})?$")) {
            // Deleting from the Editable fires this watcher again, so trimming repeats until the
            // text matches. Example: '0.123' starts with '0' then '.', so its last character goes,
            // giving '0.12'. For '05' the leading zero is removed instead. Any other bad text
            // loses its last character.
            if("0".equals(text.substring(0, 1))) {
                if(".".equals(text.substring(1, 2))) {
                    editable.delete(length - 1, length);
                } else {
                    editable.delete(0, 1);
                }
            } else {
                editable.delete(length - 1, length);
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}
