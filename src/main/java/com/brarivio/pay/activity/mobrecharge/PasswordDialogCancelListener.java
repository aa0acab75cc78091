/*
 * Cancels password entry. If the password popup is showing, it clears the typed password and then
 * dismisses the popup; if the popup is already hidden, the click does nothing.
 */
package com.brarivio.pay.activity.mobrecharge;

import android.view.View;

final class PasswordDialogCancelListener implements View.OnClickListener {

    final MobOrderConfirmActivity activity;

    PasswordDialogCancelListener(MobOrderConfirmActivity mobOrderConfirmActivity) {
        activity = mobOrderConfirmActivity;
    }

    @Override
    public final void onClick(final View v) {
        if (activity.passwordPopup.isShowing()) {
            activity.payPasswordEdit.clear();
            activity.passwordPopup.dismiss();
        }
    }

}
