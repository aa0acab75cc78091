package com.brarivio.pay.activity.creditcard;

import android.text.Editable;
import android.text.TextWatcher;

import com.brarivio.pay.view.UnClickedLittleButton;

/**
 * Enables confirm while the password field holds text.
 */
final class PasswordWatcher implements TextWatcher {
    final RepaymentInputPassActivity activity;
    final UnClickedLittleButton confirmButton;

    PasswordWatcher(RepaymentInputPassActivity activity, UnClickedLittleButton confirmButton) {
        this.activity = activity;
        this.confirmButton = confirmButton;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        confirmButton.setEnabled(editable.toString().length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
