/*
 * Runs when the countdown view starts. It checks the payment password entry and, if the entry is
 * filled in, shows the password dialog and starts encrypting the entry. PayPasswordEncryptCallback
 * then stores the result and submits the QR order.
 */
package com.brarivio.pay.activity.mobrecharge;

import com.brarivio.pay.R;
import com.brarivio.pay.view.CountdownCallback;

final class PasswordConfirmListener implements CountdownCallback {

    final MobOrderConfirmActivity activity;

    PasswordConfirmListener(MobOrderConfirmActivity mobOrderConfirmActivity) {
        activity = mobOrderConfirmActivity;
    }

    @Override
    public final void onCountdownStarted() {
        // A value of 0 from getOutput3 shows the empty-password toast and stops before any dialog
        // or encryption.
        if (activity.payPasswordEdit.getOutput3() == 0) {
            activity.showToastResId(R.string.ERROR_PWD_NULL);
            return;
        }

        activity.showPasswordDialog();
        new PayPasswordEncryptCallback(PasswordConfirmListener.this, activity)
                .encryptPassword(activity.payPasswordEdit);
    }

}
