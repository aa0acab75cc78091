/*
 * Cancel handler for the delete-card password popup. Only while the popup is showing does it clear
 * the password entry, dismiss the popup and turn selection off for selectedPosition.
 */
package com.brarivio.pay.activity.cards;

import android.view.View;

final class ClearPwdOnClickListener implements View.OnClickListener {

    final BankCardsActivity activity;

    ClearPwdOnClickListener(BankCardsActivity bankcardsactivity) {
        activity = bankcardsactivity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.deleteDialog.isShowing()) {
            activity.payPasswordInput.clear();
            activity.deleteDialog.dismiss();
            activity.boundAdapter.setSelectable(false, activity.selectedPosition);
        }
    }
}
