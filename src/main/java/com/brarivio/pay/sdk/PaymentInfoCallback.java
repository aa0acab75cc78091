/*
 * Receives the order-detail reply requested by PaySdk.openPaymentInfo. It stores the details and
 * the order id in SdkSession, then opens PaymentInfoActivity with the current merchant type.
 */
package com.brarivio.pay.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.brarivio.pay.sdk.activity.pay.PaymentInfoActivity;
import com.brarivio.pay.sdk.http.account.OrderDetailResponse;
import com.brarivio.pay.sdk.http.callback.HttpCallback;

final class PaymentInfoCallback extends HttpCallback {

    final PaySdk owner;
    private final String orderId;
    private final Activity activity;

    PaymentInfoCallback(PaySdk paySdk, Context context, String orderId, Activity activity) {
        super(context);
        owner = paySdk;
        this.orderId = orderId;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object response) {
        OrderDetailResponse orderDetailResponse = (OrderDetailResponse) response;
        // The session must be filled before startActivity so the new screen can read it.
        SdkSession.getInstance().applyPaymentInfo(orderDetailResponse);
        // The order id passed to openPaymentInfo is what gets stored as the session's access
        // token.
        SdkSession.getInstance().setAccessToken(orderId);
        Intent intent = new Intent(activity, PaymentInfoActivity.class);
        intent.putExtra("merchant_type", owner.getMerchantType());
        activity.startActivity(intent);
    }

    @Override
    public final void onError(String code, String msg) {
        // Only a toast is shown; no flag in PaySdk is changed on error.
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
