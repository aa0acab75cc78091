/*
 * Handles the ordinary-employee button of the register dialog: it opens RegisterVerifySmsActivity
 * with request code 16 and the shared pendingExtras bundle, then dismisses the dialog, so values
 * left by find-password travel along.
 */
package com.brarivio.pay.activity.login;

import android.view.View;

import com.brarivio.pay.activity.register.face.RegisterVerifySmsActivity;

final class EmployeeRegisterClickListener implements View.OnClickListener {
    final LoginActivity activity;

    EmployeeRegisterClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg0) {
        activity.openPageForResult(RegisterVerifySmsActivity.class, null, activity.pendingExtras, 16);
        activity.registerDialog.dismiss();
    }
}
