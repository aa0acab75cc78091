/*
 * Passes the contact info reply to the password management screen's handleContactInfo, and on a
 * fault only shows the server message.
 */
package com.brarivio.pay.activity.pwd;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.ContactInfoResponse;

final class PwdManageQueryCallback extends HttpResultCallback {

    final PwdManageActivity activity;

    PwdManageQueryCallback(PwdManageActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object data) {
        // The cast requires the reply to be a ContactInfoResponse.
        ContactInfoResponse contactInfoResponse = (ContactInfoResponse) data;
        activity.handleContactInfo(contactInfoResponse);
    }

    @Override
    public final void onFault(String code, String message) {
        activity.showToast(message);
    }
}
