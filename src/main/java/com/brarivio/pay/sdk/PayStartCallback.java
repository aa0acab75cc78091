/*
 * Handles the account-info reply for authenticateForPayment. On success it loads PayConfig, marks
 * user info ready and immediately calls openPaymentInfo. On error it clears the flag and shows the
 * server message.
 */
package com.brarivio.pay.sdk;

import android.app.Activity;
import android.content.Context;

import com.brarivio.pay.sdk.http.account.AccountInfoResponse;
import com.brarivio.pay.sdk.http.callback.HttpCallback;

final class PayStartCallback extends HttpCallback {

    final PaySdk owner;
    private final Activity activity;
    private final String merchantType;
    private final Context callerContext;

    PayStartCallback(PaySdk paySdk, Context context, Activity activity, String merchantType, Context callerContext) {
        super(context);
        owner = paySdk;
        this.activity = activity;
        this.merchantType = merchantType;
        this.callerContext = callerContext;
    }

    @Override
    public final void onSuccess(Object response) {
        AccountInfoResponse accountInfoResponse = (AccountInfoResponse) response;
        PayConfig.getInstance().loadFrom(accountInfoResponse);
        owner.setUserInfoReady(true);
        // The ready flag is set just before this call, and authenticateForPayment has already set
        // authorized, so the gate in openPaymentInfo passes and the order query is sent.
        owner.openPaymentInfo(activity, merchantType);
    }

    @Override
    public final void onError(String code, String msg) {
        owner.setUserInfoReady(false);
        PaySdk.showToast(callerContext, msg);
    }
}
