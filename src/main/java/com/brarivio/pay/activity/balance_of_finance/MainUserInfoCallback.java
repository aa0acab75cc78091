/*
 * On success, stores the response as a CustomerInfoResponse in the static ClientHolder.client,
 * replacing any earlier value, then passes that same object to
 * BoF_MainActiviry.onDrawBalanceLoaded. On a fault it shows the error message as a toast.
 */
package com.brarivio.pay.activity.balance_of_finance;

import android.content.Context;

import com.brarivio.pay.entity.ClientHolder;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.CustomerInfoResponse;

final class MainUserInfoCallback extends HttpResultCallback {
    final BoF_MainActiviry activity;

    MainUserInfoCallback(BoF_MainActiviry activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object response) {
        ClientHolder.client = (CustomerInfoResponse) response;
        activity.onDrawBalanceLoaded(ClientHolder.client);
    }

    @Override
    public final void onFault(String errCode, String errMsg) {
        activity.showToast(errMsg);
    }
}
