/*
 * Handles a click on the update prompt by dismissing the activity's messageDialog, opening the
 * address from Config.getApkUpdate() through an ACTION_VIEW intent, and then finishing
 * RegisterSetGestureActivity so the user leaves this screen for the download.
 */
package com.brarivio.pay.activity.register;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brarivio.pay.config.Config;

final class ApkUpdateCancelListener implements View.OnClickListener {
    final RegisterSetGestureActivity gestureActivity;

    ApkUpdateCancelListener(RegisterSetGestureActivity activity) {
        gestureActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        gestureActivity.messageDialog.dismiss();
        final Uri uri = Uri.parse(Config.getApkUpdate());
        final Intent downloadIntent = new Intent("android.intent.action.VIEW", uri);
        gestureActivity.startActivity(downloadIntent);
        gestureActivity.finish();
    }
}
