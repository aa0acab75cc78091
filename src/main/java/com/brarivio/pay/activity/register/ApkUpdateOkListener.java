/*
 * Dismisses confirmDialog, sends Config.getApkUpdate() to the system as an ACTION_VIEW intent,
 * then finishes RegisterSetGestureActivity.
 */
package com.brarivio.pay.activity.register;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brarivio.pay.config.Config;

final class ApkUpdateOkListener implements View.OnClickListener {
    final RegisterSetGestureActivity gestureActivity;

    ApkUpdateOkListener(RegisterSetGestureActivity activity) {
        gestureActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        // VerifySaveClickListener also dismisses confirmDialog, so both buttons close the same
        // dialog field.
        gestureActivity.confirmDialog.dismiss();
        final Uri uri = Uri.parse(Config.getApkUpdate());
        final Intent downloadIntent = new Intent("android.intent.action.VIEW", uri);
        gestureActivity.startActivity(downloadIntent);
        gestureActivity.finish();
    }
}
