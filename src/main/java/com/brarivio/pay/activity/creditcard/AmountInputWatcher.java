/*
 * Watches the repayment amount field of CreditCardRepaymentActivity. After each edit it disables
 * submit when the text is empty. Otherwise it refreshes the submit state from the other form
 * fields, cuts a character that breaks the amount pattern, and hands the result to
 * EditTextUtil.validateAmount. The inProgress flag keeps the watcher's own deletions from running
 * the checks again.
 */
package com.brarivio.pay.activity.creditcard;

import android.text.Editable;
import android.text.TextWatcher;

import com.brarivio.pay.util.EditTextUtil;
import com.brarivio.pay.util.StringUtils2;

final class AmountInputWatcher implements TextWatcher {
    final CreditCardRepaymentActivity activity;
    /**
     * Re-entry guard. Calling ed.delete changes the text and fires afterTextChanged again, and
     * that nested call does nothing while this is true. Each return path resets it.
     */
    boolean inProgress;

    AmountInputWatcher(CreditCardRepaymentActivity activity) {
        this.activity = activity;
        inProgress = false;
    }

    @Override
    public final void afterTextChanged(Editable ed) {
        String value;

        value = ed.toString();
        if (!inProgress) {
            inProgress = true;
            int length = value.length();
            if (StringUtils2.isEmpty(value)) {
                inProgress = false;
                activity.submitButton.setEnabled(false);
                return;
            }
            if (length <= 0) {
                inProgress = false;
                activity.submitButton.setEnabled(false);
                return;
            }
            String bankNameValue = activity.bankNameView.getText().toString();
            String bankCardValue = activity.cardNumberEdit.getText().toString();
            String name = activity.nameEdit.getText().toString();
            String smsCodeValue = activity.smsCodeEdit.getText().toString();
            // The amount itself is not passed. updateSubmitState gets bank name, card number, SMS
            // code and name, in that order.
            activity.updateSubmitState(bankNameValue, bankCardValue, smsCodeValue, name);
            // Trim input that is not a valid amount with up to two decimals
            if (!value.matches("^(([1-9]{1}\\d{0,10})|([0]{1}))(\\.(\\d){0,2})?$")) {
                // The pattern allows a lone 0, or up to 11 integer digits with no leading zero,
                // plus an optional point with at most two decimals. A failing value that starts
                // with 0 has at least two characters, because "0" alone matches. "0.123" loses its
                // last character and becomes "0.12", and "05" loses its leading zero and becomes
                // "5". Any other failure, such as "12a", loses its last character. Only one
                // character goes per call, since the nested call is ignored, so "12ab" pasted at
                // once becomes "12a".
                if ("0".equals(value.substring(0, 1))) {
                    if (".".equals(value.substring(1, 2))) {
                        ed.delete(length - 1, length);
                    } else {
                        ed.delete(0, 1);
                    }
                } else {
                    ed.delete(length - 1, length);
                }
            }
            // The flag is cleared before validateAmount runs, so any edit that call makes to ed
            // runs this watcher again in full.
            inProgress = false;
            EditTextUtil.validateAmount(ed, ed.toString());
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {

    }
}
