/*
 * Receives the outcome of the payment request. Success passes the PayResponse to onPayResult, and
 * a fault shows the error message. In both cases the password popup is then dismissed if it is
 * still showing, so it does not stay open after the server replies.
 */
package com.brarivio.pay.activity.mobrecharge;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.PayResponse;

final class PayConfirmCallback extends HttpResultCallback {

    final MobOrderConfirmActivity activity;

    PayConfirmCallback(MobOrderConfirmActivity mobOrderConfirmActivity, Context context) {
        super(context);
        activity = mobOrderConfirmActivity;
    }

    @Override
    public final void onSuccess(final Object response) {
        final PayResponse info = (PayResponse) response;
        activity.onPayResult(info);

        // The popup is dismissed after onPayResult, so that method runs while the popup is still
        // on screen.
        if (activity.passwordPopup.isShowing()) {
            activity.passwordPopup.dismiss();
        }
    }

    @Override
    public final void onFault(final String errorCode, final String errorMsg) {
        activity.showToast(errorMsg);

        if (activity.passwordPopup.isShowing()) {
            activity.passwordPopup.dismiss();
        }
    }

}
