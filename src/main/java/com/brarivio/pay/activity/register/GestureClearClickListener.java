/*
 * Click handler that clears the pattern held in pwdPt and then dismisses securityDialog, without
 * finishing RegisterSetGestureActivity.
 */
package com.brarivio.pay.activity.register;

import android.view.View;

final class GestureClearClickListener implements View.OnClickListener {
    final RegisterSetGestureActivity gestureActivity;

    GestureClearClickListener(RegisterSetGestureActivity activity) {
        gestureActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        gestureActivity.pwdPt.clear();
        gestureActivity.securityDialog.dismiss();
    }
}
