/*
 * Resets and re-checks the repayment form after edits to one of its fields. Each change first
 * hides the bank row and disables submit, and an empty field stops there. Otherwise
 * updateSubmitState is called with bank name, amount, SMS code and name, in that order.
 */
package com.brarivio.pay.activity.creditcard;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class RepaymentFormWatcher implements TextWatcher {
    final CreditCardRepaymentActivity activity;
    boolean inProgress;

    RepaymentFormWatcher(CreditCardRepaymentActivity activity) {
        this.activity = activity;
        inProgress = false;
    }

    public final void afterTextChanged(Editable ed) {
        String value;

        if (!inProgress) {
            inProgress = true;

            // A hidden bank row makes RepaymentVerifyListener call queryBankByCard(true) instead
            // of validateAndPay. So after this edit the bank is looked up again before paying.
            activity.bankLayout.setVisibility(View.INVISIBLE);
            activity.submitButton.setEnabled(false);
            value = ed.toString();
            if (value.length() <= 0) {
                inProgress = false;
                activity.submitButton.setEnabled(false);
                return;
            }
            String bankCardValue = activity.bankNameView.getText().toString();
            String nameValue = activity.nameEdit.getText().toString();
            String amountValue = activity.amountEdit.getText().toString();
            String smsCodeValue = activity.smsCodeEdit.getText().toString();
            activity.updateSubmitState(bankCardValue, amountValue, smsCodeValue, nameValue);
            inProgress = false;
        }
    }

    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {

    }

    public final void onTextChanged(CharSequence text, int start, int before, int count) {

    }
}
