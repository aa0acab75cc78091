/*
 * Confirm button of the kicked-off notice that LoginActivity shows: it dismisses the dialog, stops
 * push, and clears the temporary user database and stored login data. It then runs clearSession to
 * blank the stored session and finish the other screens.
 */
package com.brarivio.pay.activity.login;

import android.content.DialogInterface;

import com.brarivio.pay.application.AndroidApplication;
import com.brarivio.pay.util.AppUtils;

final class LogoutDialogListener implements android.content.DialogInterface.OnClickListener {
    final LoginActivity activity;

    LogoutDialogListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        //用户已挤下线，停止推送
        activity.getApplicationContext();
        AndroidApplication.stopPush();

        AppUtils.clearTempUserDb(activity.getApplicationContext());
        AppUtils.clearLoginData(activity.getApplicationContext());

        activity.clearSession();
    }
}
