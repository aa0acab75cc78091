/*
 * Main-thread handler for the new repayment screen that lets code start the bank-list query
 * through the handler's message queue, so the query runs on the handler's thread.
 */
package com.brarivio.pay.activity.creditcard;

import android.os.Handler;
import android.os.Message;

final class NewCreditCardRepaymentHandler extends Handler {

    final NewCreditCardRepaymentActivity activity;

    NewCreditCardRepaymentHandler(NewCreditCardRepaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            // Message 0 triggers queryBankList; any other what value is ignored.
            case 0:
                activity.queryBankList();
                break;
            default:
                break;
        }
    }

}
