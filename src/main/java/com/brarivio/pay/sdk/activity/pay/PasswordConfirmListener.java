/*
 * Confirm handler for the password dialog: it drops fast repeat clicks and rejects empty input,
 * then hands the password field to a new PaymentCallback and closes the dialog.
 */
package com.brarivio.pay.sdk.activity.pay;

import android.view.View;

import com.brarivio.pay.sdk.view.UnClickedLittleButton;

final class PasswordConfirmListener implements View.OnClickListener {
    final PaymentInfoActivity activity;

    PasswordConfirmListener(PaymentInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (UnClickedLittleButton.isFastClick()) {
            return;
        }
        activity.showLoading();
        // An output count of zero is taken as an empty password; loading is hidden again and the
        // field is cleared, while the dialog stays open.
        if (activity.passwordEdit.getOutput3() == 0) {
            activity.showToast("密码不能为空");
            activity.hideLoading();
            activity.passwordEdit.clear();
            return;
        }
        new PaymentCallback(this, activity).start(activity.passwordEdit);

        activity.passwordDialog.dismiss();
    }
}
