/*
 * Returns the feedback query for a single recharge order to its detail activity. Success casts the
 * response to FeedbackResult and fills the screen through showDetail. A fault shows only the
 * server message and leaves the views as laid out.
 */
package com.brarivio.pay.activity.mobrecharge;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.FeedbackResult;

final class RechargeDetailCallback extends HttpResultCallback {

    final MobRechargeDetailActivity activity;

    RechargeDetailCallback(MobRechargeDetailActivity mobRechargeDetailActivity, Context context) {
        super(context);
        activity = mobRechargeDetailActivity;
    }

    @Override
    public final void onSuccess(final Object response) {
        final FeedbackResult result = (FeedbackResult) response;
        activity.showDetail(result);
    }

    @Override
    public final void onFault(final String errorCode, final String msg) {
        activity.showToast(msg);
    }

}
