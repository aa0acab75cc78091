/*
 * Runs on the Looper of the thread that creates it, and attaches a card adapter to the matching
 * list on the payment-method screen when a message arrives.
 */
package com.brarivio.pay.activity.mobrecharge;

import android.os.Handler;
import android.os.Message;

import com.brarivio.pay.util.ViewUtils;

final class ChoosePaymentMethodHandler extends Handler {
    final ChoosePaymentMethodActivity activity;

    ChoosePaymentMethodHandler(ChoosePaymentMethodActivity choosePaymentMethodActivity) {
        this.activity = choosePaymentMethodActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        // Code 0 binds the credit list and code 1 the debit list; any other what value leaves both
        // lists unchanged.
        if (message.what == 0) {
            this.activity.creditListView.setAdapter(this.activity.creditCardAdapter);
            ViewUtils.setListViewHeight(this.activity.creditListView);
        } else if (message.what == 1) {
            this.activity.debitListView.setAdapter(this.activity.debitCardAdapter);
            ViewUtils.setListViewHeight(this.activity.debitListView);
        }
    }
}
