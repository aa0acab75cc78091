/*
 * Watches a field whose text is compared with activity.userName, and drives the delete icon, the
 * SMS code row and the submit button. Empty text hides the icon and disables submit. Text equal to
 * the user's name hides the SMS row and enables submit once bank name, card number and amount are
 * non-blank and identity is verified. Any other text shows the SMS row and disables submit,
 * re-enabling it only when the SMS code is also non-blank.
 */
package com.brarivio.pay.activity.creditcard;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.brarivio.pay.util.StringUtils2;

final class RepaymentInputWatcher implements TextWatcher {
    final CreditCardRepaymentActivity activity;
    /**
     * Guards against re-entry while the views are being updated.
     */
    boolean inProgress;

    RepaymentInputWatcher(CreditCardRepaymentActivity activity) {
        this.activity = activity;
        inProgress = false;
    }

    public final void afterTextChanged(Editable ed) {
        String value;

        if (!inProgress) {
            inProgress = true;
            value = ed.toString();
            if (value.length() <= 0) {
                inProgress = false;
                activity.submitButton.setEnabled(false);
                activity.deleteIcon.setVisibility(View.INVISIBLE);
                return;
            }
            activity.deleteIcon.setVisibility(View.VISIBLE);
            String bankNameValue = activity.bankNameView.getText().toString();
            String bankCardValue = activity.cardNumberEdit.getText().toString();
            String amtValue = activity.amountEdit.getText().toString();
            // The comparison is exact and untrimmed, so a trailing space or a different letter
            // case takes the SMS branch. When the conditions in the matching branch fail, submit
            // keeps its previous state.
            if (value.equals(activity.userName)) {
                activity.smsCodeLayout.setVisibility(View.GONE);
                if (StringUtils2.isNotBlank(bankNameValue)
                        && StringUtils2.isNotBlank(bankCardValue)
                        && StringUtils2.isNotBlank(amtValue)
                        && activity.identityVerified) {
                    activity.submitButton.setEnabled(true);
                }
            } else {
                // A name other than the user's own needs the SMS code as well
                activity.smsCodeLayout.setVisibility(View.VISIBLE);
                activity.submitButton.setEnabled(false);
                String smsCode = activity.smsCodeEdit.getText().toString();
                if (StringUtils2.isNotBlank(bankNameValue)
                        && StringUtils2.isNotBlank(bankCardValue)
                        && StringUtils2.isNotBlank(amtValue)
                        && StringUtils2.isNotBlank(smsCode)
                        && activity.identityVerified) {
                    activity.submitButton.setEnabled(true);
                }
            }

            inProgress = false;
        }
    }

    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {

    }

    public final void onTextChanged(CharSequence text, int start, int before, int count) {

    }
}
