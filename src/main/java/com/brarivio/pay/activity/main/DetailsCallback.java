/*
 * Receives one page of transaction records and hands it to the details activity for display. The
 * adapter, reload flag, tab type code and page number captured when the request was made go with
 * it.
 */
package com.brarivio.pay.activity.main;

import android.content.Context;

import com.brarivio.pay.adapter.BaseListAdapter;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.OrderPageResponse;

final class DetailsCallback extends HttpResultCallback {
    final DetailsActivity activity;
    private final BaseListAdapter query;
    /**
     * DetailsListLoader passes true with page 1 on pull-down, and false when it requests the next
     * page.
     */
    private final boolean reload;
    private final String tabType;
    private final int page;

    DetailsCallback(DetailsActivity activity, Context context, BaseListAdapter query, boolean reload, String tabType, int pageIndex) {
        super(context);
        this.activity = activity;
        this.query = query;
        this.reload = reload;
        this.tabType = tabType;
        page = pageIndex;
    }

    @Override
    public void onSuccess(Object response) {
        OrderPageResponse orderResponse = (OrderPageResponse) response;
        activity.showRecords(query, orderResponse, reload, tabType, page);
    }

    @Override
    public void onFault(String code, String msg) {
        activity.showToast(msg);
        activity.finishRefresh();
    }

    @Override
    public void onFinish() {
        activity.finishRefresh();
    }

    @Override
    public void onError() {
        activity.finishRefresh();
    }
}
