/*
 * Stores the customer-info reply for IDVerfyMsgActivity in the shared static ClientHolder.client,
 * which the click listener reads for the name check. A failure only shows the message.
 */
package com.brarivio.pay.activity.register.face;

import android.content.Context;

import com.brarivio.pay.entity.ClientHolder;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.CustomerInfoResponse;

final class IDVerfyMsgInfoCallback extends HttpResultCallback {
    final IDVerfyMsgActivity activity;

    IDVerfyMsgInfoCallback(IDVerfyMsgActivity t, Context context) {
        super(context);
        activity = t;
    }

    @Override
    public final void onSuccess(Object response) {
        // The cast assumes a customer-info response; any other type throws ClassCastException.
        ClientHolder.client = (CustomerInfoResponse) response;
    }

    @Override
    public final void onFault(String code, String msg) {
        activity.showToast(msg);
    }
}
