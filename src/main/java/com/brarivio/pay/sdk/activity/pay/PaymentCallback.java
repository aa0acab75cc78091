/*
 * Receives the outcome of the key exchange started from PasswordConfirmListener. On success it
 * sends the pay order with the user info fields and access token from SdkSession, passes eTs as
 * the fifth argument, and routes the response to PaymentRequestCallback.
 */
package com.brarivio.pay.sdk.activity.pay;

import android.content.Context;

import com.brarivio.pay.sdk.SdkSession;
import com.brarivio.pay.sdk.http.HttpRequests;
import com.brarivio.pay.sdk.secure.KeyExchanger;

final class PaymentCallback extends KeyExchanger {
    final PasswordConfirmListener confirmListener;

    PaymentCallback(PasswordConfirmListener listener, Context context) {
        super(context);
        this.confirmListener = listener;
    }

    @Override
    public final void onResult(Boolean isOk, String eTs, String commandId) {
        // When isOk is false, no request is sent; loading is hidden and the message shown.
        if (isOk) {
            // bankCardNo goes both into the order and into PaymentRequestCallback as the amount;
            // PaymentInfoActivity.refreshInfo displays this same value as the payment amount.
            HttpRequests.getInstance().payOrder("1", SdkSession.getInstance().getUserInfo().phoneNum,
                    SdkSession.getInstance().getUserInfo().custAddress, SdkSession.getInstance().getUserInfo().bankCardNo,
                    eTs, SdkSession.getInstance().getAccessToken(), new PaymentRequestCallback(confirmListener.activity,
                            confirmListener.activity, SdkSession.getInstance().getUserInfo().bankCardNo));
        } else {
            confirmListener.activity.hideLoading();
            confirmListener.activity.showToast(commandId);
        }
    }
}
