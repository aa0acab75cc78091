/*
 * Receives the queryNotice reply for TransactionDetailActivity. On success it casts the result to
 * OrderDetailResponse2 and passes it to showOrderDetail; on a fault it shows the server's error
 * message as a toast.
 */
package com.brarivio.pay.activity.details;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.OrderDetailResponse2;

final class TransactionDetailCallback
        extends HttpResultCallback
{
    final TransactionDetailActivity activity;

    TransactionDetailCallback(TransactionDetailActivity activity, Context context)
    { super(context); this.activity = activity; }

    @Override
    public final void onSuccess(Object result)
    { OrderDetailResponse2 detail = (OrderDetailResponse2) result;
        this.activity.showOrderDetail(detail); }

    @Override
    public final void onFault(String errCode, String errMsg)
    { this.activity.showToast(errMsg); }
}
