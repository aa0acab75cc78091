/*
 * Runs when the password countdown starts. A zero from getOutput3 shows ERROR_PWD_NULL and clears
 * the field. Otherwise types 1 and 2 submit directly, and other types encrypt the password first.
 */
package com.brarivio.pay.activity.withdraw;

import com.brarivio.pay.R;
import com.brarivio.pay.view.CountdownCallback;

final class PasswordCheckListener implements CountdownCallback {
    final WithdrawActivity owner;

    PasswordCheckListener(WithdrawActivity activity) {
        owner = activity;
    }

    @Override
    public void onCountdownStarted() {
        if (owner.passwordInput.getOutput3() == 0) {
            owner.showToastResId(R.string.ERROR_PWD_NULL);
            owner.passwordInput.clear();
        } else {
            owner.showLoading();
            if (owner.withdrawType==1||owner.withdrawType==2) {
                owner.submitWithdraw(false);
            } else {
                new PasswordEncryptCallback(this, owner.context).encryptPassword(owner.passwordInput);
            }
            // The popup is dismissed only on the non-zero path, after the request has been
            // started.
            owner.passwordPopup.dismiss();
        }

    }

}
