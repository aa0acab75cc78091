/*
 * Returns the outcome of an HTTP request made from the payment-method screen to that activity.
 * Success goes to handleCardList, and a fault shows only its message as a toast.
 */
package com.brarivio.pay.activity.mobrecharge;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.CardProtocolListResponse;

final class ChoosePaymentCallback extends HttpResultCallback {

    final ChoosePaymentMethodActivity activity;

    ChoosePaymentCallback(ChoosePaymentMethodActivity choosePaymentMethodActivity, Context context) {
        super(context);
        activity = choosePaymentMethodActivity;
    }

    @Override
    public final void onSuccess(final Object response) {
        // The cast assumes that the request returns a card protocol list. Any other response type
        // throws ClassCastException before the activity is reached.
        final CardProtocolListResponse result = (CardProtocolListResponse) response;
        activity.handleCardList(result);
    }

    @Override
    public final void onFault(final String errorCode, final String msg) {
        activity.showToast(msg);
    }

}
