/*
 * Watches a text field on the bind screen to toggle the clear button and the submit button, with
 * the updating flag stopping re-entry while the handler runs.
 */
package com.brarivio.pay.activity.creditcard;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.brarivio.pay.util.StringUtils2;

final class BindCardNumberWatcher implements TextWatcher {

    boolean updating;
    final BindCreditCardActivity activity;

    BindCardNumberWatcher(BindCreditCardActivity activity) {
        this.activity = activity;
        this.updating = false;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (!updating) {
            updating = true;
            String cardNumber = editable.toString();
            // Submit is turned off first on every change and turned back on only when
            // cardNumberEdit holds non-blank text.
            activity.submitButton.setEnabled(false);
            // Empty text hides the clear button and resets the flag before the early return, so
            // the next edit is still handled.
            if (cardNumber.length() <= 0) {
                updating = false;
                activity.clearButton.setVisibility(View.INVISIBLE);
                return;
            }
            activity.clearButton.setVisibility(View.VISIBLE);
            String cardname = activity.cardNumberEdit.getText().toString();
            if (StringUtils2.isNotBlank(cardname)) {
                activity.submitButton.setEnabled(true);
            }
            updating = false;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {}

    @Override
    public final void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {}

}
