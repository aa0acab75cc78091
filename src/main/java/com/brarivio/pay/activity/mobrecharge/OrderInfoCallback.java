/*
 * Handles the customer-info response for the order confirm screen. On success it stores the
 * response in the static ClientHolder.client and passes it to the activity's onNetworkError. A
 * fault shows only the message as a toast.
 */
package com.brarivio.pay.activity.mobrecharge;

import android.content.Context;

import com.brarivio.pay.entity.ClientHolder;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.CustomerInfoResponse;

final class OrderInfoCallback extends HttpResultCallback {

    final MobOrderConfirmActivity activity;

    OrderInfoCallback(MobOrderConfirmActivity mobOrderConfirmActivity, Context context) {
        super(context);
        activity = mobOrderConfirmActivity;
    }

    @Override
    public final void onSuccess(final Object response) {
        // The static field is overwritten by each successful response, so it holds the latest
        // customer info for other code to read.
        ClientHolder.client = (CustomerInfoResponse) response;
        activity.onNetworkError(ClientHolder.client);

    }

    @Override
    public final void onFault(final String errorCode, final String errorMsg) {
        activity.showToast(errorMsg);
    }

}
