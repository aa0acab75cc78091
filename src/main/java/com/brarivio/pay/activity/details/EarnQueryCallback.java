package com.brarivio.pay.activity.details;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.AccountInfoResponse;

/**
 * Fills the earnings lists of DetailsBofEarnActivity from the 30-day fund account answer.
 */
final class EarnQueryCallback extends HttpResultCallback {

    final DetailsBofEarnActivity activity;

    EarnQueryCallback(DetailsBofEarnActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object response) {
        DetailsBofEarnActivity.showEarnList(activity, (AccountInfoResponse) response);
    }

    @Override
    public final void onFault(String errCode, String errMsg) {
        activity.showToast(errMsg);
    }
}
