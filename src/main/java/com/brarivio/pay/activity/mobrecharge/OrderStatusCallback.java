/*
 * Bridges an HTTP request from the order confirm screen back to that activity.
 */
package com.brarivio.pay.activity.mobrecharge;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.TokenResponse;

/**
 * Passes the token response to onQrOrderResult. A fault only shows its message.
 */
final class OrderStatusCallback extends HttpResultCallback {

    final MobOrderConfirmActivity activity;

    /**
     * The context goes to HttpResultCallback, and the activity is kept for the success and fault
     * calls.
     */
    OrderStatusCallback(MobOrderConfirmActivity mobOrderConfirmActivity, Context context) {
        super(context);
        activity = mobOrderConfirmActivity;
    }

    @Override
    public final void onSuccess(final Object response) {
        // The cast assumes that the request returns a TokenResponse. Another type throws
        // ClassCastException before onQrOrderResult is reached.
        final TokenResponse result = (TokenResponse) response;

        activity.onQrOrderResult(result);
    }

    @Override
    public final void onFault(final String errorCode, final String msg) {
        activity.showToast(msg);
    }

}
