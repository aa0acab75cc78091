/*
 * Passes the bound-card list response to the repayment-way screen's onCardListLoaded. On failure,
 * the server message is toasted and nothing else changes here.
 */
package com.brarivio.pay.activity.creditcard;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.CardProtocolListResponse;

final class RepaymentWayListCallback extends HttpResultCallback {

    final RepaymentWayListActivity activity;

    RepaymentWayListCallback(RepaymentWayListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object response) {
        CardProtocolListResponse cardListRes = (CardProtocolListResponse) response;
        activity.onCardListLoaded(cardListRes);
    }

    @Override
    public final void onFault(String code, String msg) {
        activity.showToast(msg);
    }

}
