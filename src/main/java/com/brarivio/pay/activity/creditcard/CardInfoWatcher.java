/*
 * Re-evaluates the submit button after edits to a repayment form field. Empty edited text or an
 * empty nameEdit disables the button. It is enabled only when bank name, card number, amount and
 * name are all non-blank and the activity's identityVerified flag is set. In any other case the
 * button keeps whatever state it had.
 */
package com.brarivio.pay.activity.creditcard;

import android.text.Editable;
import android.text.TextWatcher;

import com.brarivio.pay.util.StringUtils2;

final class CardInfoWatcher implements TextWatcher {
    final CreditCardRepaymentActivity activity;
    /**
     * Set while the check runs, so a nested afterTextChanged call returns at once.
     */
    boolean inProgress;

    CardInfoWatcher(CreditCardRepaymentActivity activity) {
        this.activity = activity;
        inProgress = false;
    }

    public final void afterTextChanged(Editable ed) {
        String text;
        String value;

        if (!inProgress) {
            inProgress = true;
            text = ed.toString();
            if (text.length() <= 0) {
                inProgress = false;
                activity.submitButton.setEnabled(false);
                return;
            }
            String bankNameValue = activity.bankNameView.getText().toString();
            String cardValue = activity.cardNumberEdit.getText().toString();
            value = activity.nameEdit.getText().toString();
            String amountValue = activity.amountEdit.getText().toString();
            String smsCode = activity.smsCodeEdit.getText().toString();
            // value holds nameEdit's text, not the edited field's text, which is held in text.
            if (StringUtils2.isEmpty(value)) {
                activity.submitButton.setEnabled(false);
            } else if (StringUtils2.isNotBlank(bankNameValue)
                    && StringUtils2.isNotBlank(cardValue)
                    && StringUtils2.isNotBlank(amountValue)
                    && StringUtils2.isNotBlank(value)
                    && activity.identityVerified) {
                activity.submitButton.setEnabled(true);
            }
            inProgress = false;
        }
    }

    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {

    }

    public final void onTextChanged(CharSequence text, int start, int before, int count) {

    }
}
