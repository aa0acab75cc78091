/*
 * Dismisses the PayPasswordPopup given at construction on any click. PayPasswordPopup.bindCancel
 * attaches it to the cancel button during setup.
 */
package com.brarivio.pay.view.dialog;

import android.view.View;

final class PayPopupCancelListener implements View.OnClickListener {
    final PayPasswordPopup owner;

    PayPopupCancelListener(final PayPasswordPopup owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.dismiss();
    }
}
