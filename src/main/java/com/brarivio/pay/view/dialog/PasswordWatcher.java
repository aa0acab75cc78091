/*
 * Enables the repayment popup's confirm button only while the password field holds text, reacting
 * after each edit.
 */
package com.brarivio.pay.view.dialog;

import android.text.Editable;
import android.text.TextWatcher;

final class PasswordWatcher implements TextWatcher {
    final RepaymentPasswordPopup popup;
    boolean textChanging;

    PasswordWatcher(RepaymentPasswordPopup popup) {
        this.popup = popup;
        textChanging = false;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The flag skips nested calls during the update and is reset in both branches. For
        // example, deleting the last character gives length 0 and disables confirm.
        if (!textChanging) {
            textChanging = true;

            if (editable.toString().length() > 0) {
                this.popup.confirmButton.setEnabled(true);
                textChanging = false;
            } else {
                textChanging = false;
                this.popup.confirmButton.setEnabled(false);
            }

        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

}
