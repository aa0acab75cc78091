/*
 * Handles the customer-info query for the mobile recharge screen. On success it stores the
 * response in the shared ClientHolder.client and then notifies the activity; on failure it toasts
 * the server message.
 */
package com.brarivio.pay.activity.mobrecharge;

import android.content.Context;

import com.brarivio.pay.entity.ClientHolder;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.CustomerInfoResponse;

final class BillQueryCallback extends HttpResultCallback {
    final MobileRechargeActivity activity;

    BillQueryCallback(MobileRechargeActivity mobileRechargeActivity, Context context) {
        super(context);
        this.activity = mobileRechargeActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        CustomerInfoResponse customerInfoResponse = (CustomerInfoResponse) obj;
        // The response is stored globally before the activity is told, so ClientHolder.client is
        // already set when onBalanceLoaded runs.
        ClientHolder.client = customerInfoResponse;
        this.activity.onBalanceLoaded(customerInfoResponse);
    }

    @Override
    public final void onFault(String code, String message) {
        this.activity.showToast(message);
    }
}
