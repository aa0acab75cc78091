/*
 * Forwards the card-protocol list response to the repayment screen's onCardListLoaded. A failure
 * is reported only as a toast of the server message, with no state changed here.
 */
package com.brarivio.pay.activity.creditcard;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.CardProtocolListResponse;

final class CreditCardRepaymentListCallback extends HttpResultCallback {

    final CreditCardRepaymentActivity activity;

    CreditCardRepaymentListCallback(CreditCardRepaymentActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object response) {
        CardProtocolListResponse cardsResponse = (CardProtocolListResponse) response;
        activity.onCardListLoaded(cardsResponse);
    }

    @Override
    public final void onFault(String code, String msg) {
        activity.showToast(msg);
    }

}
