/*
 * Click listener that dismisses the PromptDialog given at construction when its view is tapped,
 * and does nothing more.
 */
package com.brarivio.pay.activity.balance_of_finance;

import android.view.View;

import com.brarivio.pay.view.dialog.PromptDialog;

final class DismissClickListener implements View.OnClickListener {
    final BoF_MainActiviry activity;
    private final PromptDialog dialog;
    DismissClickListener(BoF_MainActiviry activity, PromptDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
