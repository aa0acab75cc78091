/*
 * Closes the confirm dialog and clears showTip, so later summary updates in this activity instance
 * do not show the dialog again.
 */
package com.brarivio.pay.activity.withdraw;

import android.view.View;

final class DialogCloseListener implements View.OnClickListener {
    final WithdrawChooseActivity owner;

    DialogCloseListener(WithdrawChooseActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        owner.messageDialog.dismiss();
        owner.showTip = false;
    }

}
