/*
 * Button listener for the mandatory update dialog: it dismisses the message dialog, opens the
 * update address from Config in whichever app handles an ACTION_VIEW intent, and then finishes the
 * login screen.
 */
package com.brarivio.pay.activity.login;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brarivio.pay.config.Config;

final class ForceUpdateListener implements View.OnClickListener {
    final LoginActivity activity;

    ForceUpdateListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.messageDialog.dismiss();
        // 立即更新
        Uri uri = Uri.parse(Config.getApkUpdate());
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(it);
        activity.finish();
    }
}
