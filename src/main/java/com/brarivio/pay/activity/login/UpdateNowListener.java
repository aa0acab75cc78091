/*
 * Update-now button of the optional update dialog: it dismisses the dialog, opens the update
 * address from Config through an ACTION_VIEW intent and finishes the login screen.
 */
package com.brarivio.pay.activity.login;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brarivio.pay.config.Config;

final class UpdateNowListener implements View.OnClickListener {
    final LoginActivity activity;

    UpdateNowListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.confirmDialog.dismiss();
        Uri uri = Uri.parse(Config.getApkUpdate());
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(it);
        // 立即更新
        activity.finish();
    }
}
