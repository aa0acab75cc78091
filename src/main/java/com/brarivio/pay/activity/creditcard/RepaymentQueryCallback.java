/*
 * Handles the card lookup on the new repayment screen by storing the returned bank number as
 * agreementNo and the card type as bankCode, then requesting the service charge. Code CMM50060
 * shows the local card-error string, and other faults show the server message.
 */
package com.brarivio.pay.activity.creditcard;

import android.content.Context;

import com.brarivio.pay.R;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.BankCardResponse;

final class RepaymentQueryCallback extends HttpResultCallback {

    final NewCreditCardRepaymentActivity activity;

    RepaymentQueryCallback(NewCreditCardRepaymentActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object response) {
        BankCardResponse cardRes = (BankCardResponse) response;
        // Both fields are set before queryServiceCharge is called, so they are in place when it
        // runs.
        activity.agreementNo = cardRes.getBankNo();
        activity.bankCode = cardRes.getCardType();
        activity.queryServiceCharge();
    }

    @Override
    public final void onFault(String code, String msg) {
        if (code.equals("CMM50060")) {
            activity.showToast(activity.getString(R.string.ERROR_CARD_WRONG_));
        } else {
            activity.showToast(msg);
        }
    }

}
