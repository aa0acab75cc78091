/*
 * Hands a ProductListResponse to onProductsLoaded on success and shows the server message as a
 * toast on failure; it keeps only the activity reference.
 */
package com.brarivio.pay.activity.mobrecharge;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.ProductListResponse;

final class ResultQueryCallback extends HttpResultCallback {
    final MobileRechargeActivity activity;

    ResultQueryCallback(MobileRechargeActivity mobileRechargeActivity, Context context) {
        super(context);
        this.activity = mobileRechargeActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        // A payload of any other type fails this cast with a ClassCastException.
        this.activity.onProductsLoaded((ProductListResponse) obj);
    }

    @Override
    public final void onFault(String code, String message) {
        this.activity.showToast(message);
    }
}
