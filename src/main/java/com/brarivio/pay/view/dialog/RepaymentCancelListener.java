/*
 * Click handler that dismisses its repayment password popup; the popup binds it to its cancel
 * button on construction.
 */
package com.brarivio.pay.view.dialog;

import android.view.View;

final class RepaymentCancelListener implements View.OnClickListener {
    final RepaymentPasswordPopup popup;

    RepaymentCancelListener(RepaymentPasswordPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
    }
}
