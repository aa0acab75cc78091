/*
 * Delivers a CarrierResponse to onRegionLoaded together with the key given at construction. On
 * failure it shows the server message as a toast.
 */
package com.brarivio.pay.activity.mobrecharge;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.CarrierResponse;

final class KeyedQueryCallback extends HttpResultCallback {
    final MobileRechargeActivity activity;
    /**
     * Set once and passed back unchanged with the success reply, so each callback instance carries
     * exactly one key.
     */
    private final String key;

    KeyedQueryCallback(MobileRechargeActivity mobileRechargeActivity, Context context, String str) {
        super(context);
        this.activity = mobileRechargeActivity;
        this.key = str;
    }

    @Override
    public final void onSuccess(Object obj) {
        this.activity.onRegionLoaded((CarrierResponse) obj, this.key);
    }

    @Override
    public final void onFault(String code, String message) {
        this.activity.showToast(message);
    }
}
