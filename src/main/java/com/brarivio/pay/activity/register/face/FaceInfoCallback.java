/*
 * Stores the customer-info reply in the shared static ClientHolder.client, where
 * IDVerfyMsgClickListener later reads the user's name. A failure only shows the message and leaves
 * any stored client unchanged.
 */
package com.brarivio.pay.activity.register.face;

import android.content.Context;

import com.brarivio.pay.entity.ClientHolder;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.CustomerInfoResponse;

final class FaceInfoCallback extends HttpResultCallback {
    final FaceVerfyActivity activity;

    FaceInfoCallback(FaceVerfyActivity t, Context context) {
        super(context);
        activity = t;
    }

    @Override
    public final void onSuccess(Object response) {
        // The cast assumes the request was for customer info; any other response type throws
        // ClassCastException.
        ClientHolder.client = (CustomerInfoResponse) response;
    }

    @Override
    public final void onFault(String code, String msg) {
        activity.showToast(msg);
    }
}
