/*
 * Opens the web payment page once the open-id query succeeds. It appends the token and open id to
 * the base URL and starts WebViewActivity with the current merchant type.
 */
package com.brarivio.pay.sdk;

import android.content.Context;
import android.content.Intent;

import com.brarivio.pay.sdk.activity.web.WebViewActivity;
import com.brarivio.pay.sdk.http.account.OpenIdResponse;
import com.brarivio.pay.sdk.http.callback.HttpCallback;

final class WebViewCallback extends HttpCallback {

    final PaySdk owner;
    private final String baseUrl;
    private final Context callerContext;

    WebViewCallback(PaySdk paySdk, Context context, String baseUrl, Context callerContext) {
        super(context);
        this.owner = paySdk;
        this.baseUrl = baseUrl;
        this.callerContext = callerContext;
    }

    @Override
    public final void onSuccess(Object response) {
        OpenIdResponse openIdResponse = (OpenIdResponse) response;
        String merchantToken = openIdResponse.getMercToken();
        String openId = openIdResponse.getOpenId();
        // For example, a base of "base" with token T and open id O gives
        // "base?tokenid=T&openid=O". The values are appended as-is, so baseUrl is expected to have
        // no query string of its own.
        String targetUrl = this.baseUrl + "?tokenid=" + merchantToken + "&openid=" + openId;
        Intent intent = new Intent(this.callerContext, WebViewActivity.class);
        intent.putExtra("URL", targetUrl);
        intent.putExtra("merchant_type", owner.getMerchantType());
        callerContext.startActivity(intent);
    }

    @Override
    public final void onError(String code, String msg) {
        // Shows only the server message; the ready flag set earlier by MerchantTokenCallback stays
        // true.
        PaySdk.showToast(callerContext, msg);
    }
}
