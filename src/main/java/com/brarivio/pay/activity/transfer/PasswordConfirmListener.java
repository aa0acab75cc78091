/*
 * Handles confirmation in TransferActivity's payment password dialog. When getOutput3() returns 0,
 * it shows the empty-password error and clears the field. Otherwise it shows loading, hands the
 * field to PasswordEncryptCallback, whose result submits the card payment, and dismisses the
 * dialog.
 */
package com.brarivio.pay.activity.transfer;

import com.brarivio.pay.R;
import com.brarivio.pay.view.CountdownCallback;

final class PasswordConfirmListener implements CountdownCallback
{
    PasswordConfirmListener(TransferActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public final void onCountdownStarted()
    {
        if(activity.cardPasswordEdit.getOutput3() == 0)
        {
            activity.showToastResId(R.string.ERROR_PWD_NULL);
            activity.cardPasswordEdit.clear();
            return;
        } else
        {
            activity.showLoading();
            (new PasswordEncryptCallback(this, activity.context)).encryptPassword(activity.cardPasswordEdit);
            activity.payDialog.dismiss();
            return;
        }
    }

    final TransferActivity activity;
}
