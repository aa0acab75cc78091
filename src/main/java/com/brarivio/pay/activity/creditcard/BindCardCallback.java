/*
 * Handles the bank-card lookup response for the credit-card bind screen: a successful response is
 * cast to BankCardResponse and handed to the activity's onBankCardLoaded, and failures become
 * toasts.
 */
package com.brarivio.pay.activity.creditcard;

import android.content.Context;

import com.brarivio.pay.R;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.BankCardResponse;

final class BindCardCallback extends HttpResultCallback {

    final BindCreditCardActivity activity;

    BindCardCallback(BindCreditCardActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object response) {
        BankCardResponse cardRes = (BankCardResponse) response;
        activity.onBankCardLoaded(cardRes);
    }

    @Override
    public final void onFault(String code, String msg) {
        // Code CMM50060 is replaced by the local card-number error string; any other fault shows
        // the server's message unchanged.
        if (code.equals("CMM50060")) {
            activity.showToast(activity.getString(R.string.ERROR_CARD_WRONG_));
        } else {
            activity.showToast(msg);
        }
    }

}
