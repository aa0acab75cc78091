/*
 * Filters the repayment amount as it is typed. Empty text disables submit, and the activity's
 * isAmountValid check on the SMS field can enable it. Then one offending character is trimmed, and
 * the text goes to EditTextUtil.validateAmount.
 */
package com.brarivio.pay.activity.creditcard;

import android.text.Editable;
import android.text.TextWatcher;

import com.brarivio.pay.util.EditTextUtil;
import com.brarivio.pay.util.StringUtils2;

final class RepaymentAmountWatcher implements TextWatcher {

    boolean updating;
    final NewCreditCardRepaymentActivity activity;

    RepaymentAmountWatcher(NewCreditCardRepaymentActivity activity) {
        this.activity = activity;
        this.updating = false;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (!updating) {
            String tmpEdit = editable.toString();
            updating = true;
            int length = tmpEdit.length();
            if (StringUtils2.isEmpty(tmpEdit)) {
                updating = false;
                activity.submitButton.setEnabled(false);
                return;
            }
            if (length <= 0) {
                updating = false;
                activity.submitButton.setEnabled(false);
                return;
            }

            String smsCode = activity.smsCodeEdit.getText().toString();
            boolean isAmountValid = activity.isAmountValid(smsCode);

            if (isAmountValid)
                activity.submitButton.setEnabled(true);
            // Accepts 1-9 plus up to ten more digits, or a single 0, with an optional point and at
            // most two decimals. Traces: "12.345" loses its last char, giving "12.34"; "05" loses
            // the leading zero, giving "5"; "0.123" becomes "0.12".
            if (!tmpEdit.matches("^(([1-9]{1}\\d{0,10})|([0]{1}))(\\.(\\d){0,2})?$")) {
                if ("0".equals(tmpEdit.substring(0, 1))) {
                    if (".".equals(tmpEdit.substring(1, 2))) {
                        editable.delete(length - 1, length);
                    } else {
                        editable.delete(0, 1);
                    }
                } else {
                    editable.delete(length - 1, length);
                }
            }
            // The flag is cleared before validateAmount, so any edit it makes runs this watcher
            // again, while the deletions above are skipped by the guard.
            updating = false;

            EditTextUtil.validateAmount(editable, editable.toString());
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {}

    @Override
    public final void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {}

}
