/*
 * Recomputes whether submit is enabled after each edit. It reads the amount and bank name on the
 * activity and the state that AmountInputWatcher left behind.
 */
package com.brarivio.pay.activity.withdraw;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.brarivio.pay.util.StringUtils2;

final class ButtonStateWatcher implements TextWatcher {
    final WithdrawActivity owner;

    ButtonStateWatcher(WithdrawActivity activity) {
        owner = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both amount and bankName must be non-blank; otherwise submit is disabled.
        if (StringUtils2.isNotBlank(owner.amount) && StringUtils2.isNotBlank(owner.bankName)) {
            // Types other than 3 follow warningShown. Withdraw-all instead enables submit only
            // while the warning text is not visible, so it stays disabled after a balance warning.
            if (owner.withdrawType != 3) {
                if (owner.warningShown) {
                    owner.submitButton.setEnabled(true);
                } else {
                    owner.submitButton.setEnabled(false);
                }
            } else {
                if (owner.warningText.getVisibility() == View.VISIBLE) {
                    owner.submitButton.setEnabled(false);
                } else {
                    owner.submitButton.setEnabled(true);
                }
            }
        } else {
            owner.submitButton.setEnabled(false);
        }
    }

}
