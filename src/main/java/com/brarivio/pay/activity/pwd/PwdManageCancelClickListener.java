/*
 * Cancels the gesture dialog only while it is showing, clearing the entered password before
 * dismissing it.
 */
package com.brarivio.pay.activity.pwd;

import android.view.View;

final class PwdManageCancelClickListener implements View.OnClickListener {

    final PwdManageActivity activity;

    PwdManageCancelClickListener(PwdManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.gestureDialog.isShowing()) {
            activity.gesturePwdEdit.clear();
            if (activity.settingGesture) {
                // While a switch change is in progress, the switch is flipped back so that
                // cancelling undoes it.
                activity.gestureSwitch.setChecked(!activity.gestureSwitch.isChecked());
            }
            activity.gestureDialog.dismiss();
        }
    }
}
