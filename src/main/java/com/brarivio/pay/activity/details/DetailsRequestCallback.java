/*
 * Carries the parameters of one bill-list request (adapter, refresh flag, trade type and page)
 * until its reply arrives. On success they are handed with the OrderPageResponse to the activity's
 * showBills. Every handler ends by calling finishRefresh, and a fault also shows the server's
 * message as a toast.
 */
package com.brarivio.pay.activity.details;

import android.content.Context;

import com.brarivio.pay.adapter.BaseListAdapter;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.OrderPageResponse;

final class DetailsRequestCallback extends HttpResultCallback
{
    final DetailsAllActivity activity;
    private final BaseListAdapter query;
    private final boolean isRefresh;
    private final String tradeType;
    private final int page;

    DetailsRequestCallback(
            DetailsAllActivity activity, Context context, BaseListAdapter query, boolean isRefresh, String tradeType,
            int page)
    {
        super(context);
        this.activity = activity;
        this.query = query; this.isRefresh = isRefresh; this.tradeType = tradeType; this.page = page;
    }

    @Override
    public final void onError()
    { this.activity.finishRefresh(); }

    /**
     * The result is cast to OrderPageResponse, and showBills runs before finishRefresh is called.
     */
    @Override
    public final void onSuccess(Object result)
    { this.activity.showBills(this.query, (OrderPageResponse) result, this.isRefresh, this.tradeType, this.page);
        this.activity.finishRefresh(); }

    @Override
    public final void onFault(String errCode, String errMsg)
    { this.activity.showToast(errMsg);
        this.activity.finishRefresh(); }

    @Override
    public final void onFinish()
    { this.activity.finishRefresh(); }
}
