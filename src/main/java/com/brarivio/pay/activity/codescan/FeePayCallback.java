/*
 * Receives the reply to the pay-order request sent from the fee payment screen. On success it
 * passes the activity's order token to the payment SDK for authentication, together with the
 * current client's user id and the stored access token and temporary user number. Error, fault and
 * finish each close the pay loading dialog, and a fault also shows the server message as a toast.
 */
package com.brarivio.pay.activity.codescan;

import android.content.Context;

import com.brarivio.pay.application.AndroidApplication;
import com.brarivio.pay.entity.ClientHolder;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.CustomerInfoResponse;
import com.brarivio.pay.sdk.PaySdk;
import com.brarivio.pay.util.ToastUtil;
import com.brarivio.pay.util.UserInfoStore;

final class FeePayCallback extends HttpResultCallback {
    final FeePaymentActivity activity;

    FeePayCallback(FeePaymentActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onError() {
        super.onError();
        this.activity.dismissPayLoading();
    }

    @Override
    public final void onSuccess(Object result) {
        CustomerInfoResponse client = ClientHolder.client;
        // The result object is not read; the order is identified only by the activity's
        // orderToken.
        PaySdk.getInstance().authenticateForPayment(this.activity.context, this.activity, UserInfoStore.getUserInfo(AndroidApplication.getAppContext(), "access_token"), client.getUserId(), UserInfoStore.getUserInfo(AndroidApplication.getAppContext(), "tempUserNo"), this.activity.orderToken);
    }

    @Override
    public final void onFault(String code, String message) {
        ToastUtil.showShortToast(this.activity, message);
        this.activity.dismissPayLoading();
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        this.activity.dismissPayLoading();
    }
}
