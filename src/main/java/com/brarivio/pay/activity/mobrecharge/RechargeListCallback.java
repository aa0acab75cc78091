/*
 * Delivers one page of recharge orders to the list activity, tagged with whether it came from a
 * refresh or a load-more. Success hands the page to onRechargeListLoaded before stopping the
 * indicators, so the rows are in place first. A fault shows the message. Error and finish also
 * call onRefreshComplete, so the indicators stop on every outcome.
 */
package com.brarivio.pay.activity.mobrecharge;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.OrderListResponse;

final class RechargeListCallback extends HttpResultCallback {

    final MobRechargeDetailsActivity activity;
    /**
     * True for page-0 requests, which makes onRechargeListLoaded restart the list; false appends
     * rows.
     */
    private final boolean isRefresh;

    RechargeListCallback(MobRechargeDetailsActivity mobRechargeDetailsActivity, Context context,
            final boolean isRefresh) {
        super(context);
        activity = mobRechargeDetailsActivity;
        this.isRefresh = isRefresh;
    }

    @Override
    public final void onError() {
        activity.onRefreshComplete();
    }

    @Override
    public final void onSuccess(final Object response) {
        final OrderListResponse result = (OrderListResponse) response;
        activity.onRechargeListLoaded(result, isRefresh);
        activity.onRefreshComplete();
    }

    @Override
    public final void onFault(final String errorCode, final String msg) {
        activity.showToast(msg);
        activity.onRefreshComplete();
    }

    @Override
    public final void onFinish() {
        activity.onRefreshComplete();
    }

}
