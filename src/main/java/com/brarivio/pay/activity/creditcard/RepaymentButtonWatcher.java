/*
 * Enables submit only when both the payment amount and the SMS code fields are non-blank, and an
 * empty watched field disables it at once. The updating flag stops re-entry during the handler.
 */
package com.brarivio.pay.activity.creditcard;

import android.text.Editable;
import android.text.TextWatcher;

import com.brarivio.pay.util.StringUtils2;

final class RepaymentButtonWatcher implements TextWatcher {

    boolean updating;
    final NewCreditCardRepaymentActivity activity;

    RepaymentButtonWatcher(NewCreditCardRepaymentActivity activity) {
        this.activity = activity;
        this.updating = false;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (!updating) {
            updating = true;
            int length = editable.toString().length();
            if (length <= 0) {
                updating = false;
                activity.submitButton.setEnabled(false);
                return;
            }

            String tmpEdit = activity.paymentEdit.getText().toString();
            String smsCode = activity.smsCodeEdit.getText().toString();
            // Submit is disabled first so that a blank field turns it off, and it is re-enabled
            // only if both checks pass.
            activity.submitButton.setEnabled(false);
            if (StringUtils2.isNotBlank(tmpEdit) && StringUtils2.isNotBlank(smsCode)) {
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
