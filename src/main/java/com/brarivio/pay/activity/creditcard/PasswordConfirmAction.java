/*
 * Countdown callback for the payment password step. An empty password is rejected with a toast and
 * the field is cleared; otherwise encryption starts and PasswordEncryptCallback continues the
 * payment.
 */
package com.brarivio.pay.activity.creditcard;

import com.brarivio.pay.R;
import com.brarivio.pay.view.CountdownCallback;

final class PasswordConfirmAction implements CountdownCallback {

    final NewCreditCardRepaymentActivity activity;

    PasswordConfirmAction(NewCreditCardRepaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCountdownStarted() {
        // getOutput3 is compared with zero here to mean that nothing was typed.
        int passwordLength = activity.passwordEdit.getOutput3();
        if (passwordLength == 0) {
            activity.showToastResId(R.string.ERROR_PWD_NULL);
            activity.passwordEdit.clear();
        } else {
            (new PasswordEncryptCallback(this, activity.context)).encryptPassword(activity.passwordEdit);
        }
    }

}
