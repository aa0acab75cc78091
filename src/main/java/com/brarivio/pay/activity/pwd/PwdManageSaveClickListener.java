/*
 * Saves from the gesture dialog. An empty entry shows a toast and clears the field; otherwise the
 * entry is encrypted, the dialog closes and PwdManageEncryptCallback continues.
 */
package com.brarivio.pay.activity.pwd;

import android.view.View;

final class PwdManageSaveClickListener implements View.OnClickListener {

    final PwdManageActivity activity;

    PwdManageSaveClickListener(PwdManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // getOutput3 returning 0 is treated as an empty password, as the toast text says.
        if (activity.gesturePwdEdit.getOutput3() == 0) {
            activity.showToast("登录密码不能为空");
            activity.gesturePwdEdit.clear();
        } else {
            activity.showLoading();
            PwdManageEncryptCallback callback = new PwdManageEncryptCallback(this, activity);
            callback.encryptPassword(activity.gesturePwdEdit);
            activity.gestureDialog.dismiss();
        }
    }
}
