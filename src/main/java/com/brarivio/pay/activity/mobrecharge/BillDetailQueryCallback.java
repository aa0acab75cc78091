/*
 * Receives the reply to the feedback query sent by the bill detail screen. A success passes the
 * FeedbackResult to showDetail for display, and a failure shows the server message as a toast.
 */
package com.brarivio.pay.activity.mobrecharge;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.FeedbackResult;

final class BillDetailQueryCallback extends HttpResultCallback {
    final MobRechargeBillDetailBaseActivity activity;

    BillDetailQueryCallback(MobRechargeBillDetailBaseActivity mobRechargeBillDetailBaseActivity, Context context) {
        super(context);
        this.activity = mobRechargeBillDetailBaseActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The payload must be a FeedbackResult; any other type fails this cast with a
        // ClassCastException.
        FeedbackResult feedbackResult = (FeedbackResult) obj;
        this.activity.showDetail(feedbackResult);
    }

    @Override
    public final void onFault(String code, String message) {
        this.activity.showToast(message);
    }
}
