/*
 * Checks the returned bank list against the card on the new repayment screen. When the card is
 * listed, it sets smsVerified and continues submission; otherwise it warns and clears the flag.
 */
package com.brarivio.pay.activity.creditcard;

import android.content.Context;

import com.brarivio.pay.R;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.BankListResponse;

final class CardAllowedCallback extends HttpResultCallback {

    final NewCreditCardRepaymentActivity activity;

    CardAllowedCallback(NewCreditCardRepaymentActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object response) {
        BankListResponse bankRes = (BankListResponse) response;
        if (!activity.isCardListed(bankRes)) {
            activity.showToast(activity.getString(R.string.NOT_ALLOWED_CREDITCARD));
            // With smsVerified false, the next confirm in RepaymentConfirmCallback goes through
            // queryCreditCard again instead of submitting directly.
            activity.smsVerified = false;
        } else {
            activity.smsVerified = true;
            activity.onSubmitClicked();
        }
    }

    @Override
    public final void onFault(String code, String msg) {
        activity.showToast(msg);
    }

}
