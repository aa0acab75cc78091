/*
 * Reacts to taps on the gesture switch. Both states open the gesture dialog, focus its password
 * field and mark a setting change in progress. They differ only in action: 1 when now checked, 2
 * when unchecked.
 */
package com.brarivio.pay.activity.pwd;

import android.view.View;

final class PwdManageToggleClickListener implements View.OnClickListener {

    final PwdManageActivity activity;

    PwdManageToggleClickListener(PwdManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.gestureSwitch.isChecked()) {
            activity.action = 1;
            activity.gestureDialog.show();
            activity.gesturePwdEdit.requestFocus();
            activity.markSettingGesture();
        } else {
            activity.action = 2;
            activity.gestureDialog.show();
            activity.gesturePwdEdit.requestFocus();
            activity.markSettingGesture();
        }
    }
}
