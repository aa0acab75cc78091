/*
 * Continues the authentication flow after the account-info request succeeds. It loads the response
 * into PayConfig and marks user info as ready. It then queries an open id and lets WebViewCallback
 * open the web page at baseUrl.
 */
package com.brarivio.pay.sdk;

import android.content.Context;

import com.brarivio.pay.sdk.http.HttpRequests;
import com.brarivio.pay.sdk.http.account.AccountInfoResponse;
import com.brarivio.pay.sdk.http.callback.HttpCallback;

final class MerchantTokenCallback extends HttpCallback {

    final PaySdk owner;
    private final Context callerContext;
    private final String baseUrl;
    private final String merchantType;
    private final String code;

    /**
     * PaySdk passes the merchant type as code and the pay type as notifyUrl, so merchantType and
     * code here end up holding those two values.
     */
    MerchantTokenCallback(PaySdk paySdk, Context context, Context callerContext, String baseUrl, String code, String notifyUrl) {
        super(context);
        owner = paySdk;
        this.callerContext = callerContext;
        this.baseUrl = baseUrl;
        this.merchantType = code;
        this.code = notifyUrl;
    }

    @Override
    public final void onSuccess(Object response) {
        AccountInfoResponse accountInfoResponse = (AccountInfoResponse) response;
        PayConfig.getInstance().loadFrom(accountInfoResponse);
        owner.setUserInfoReady(true);
        HttpRequests requests = HttpRequests.getInstance();
        String type = this.merchantType;
        String payType = this.code;
        Context context = this.callerContext;
        // The caller context is used both as the HTTP context and as the context that later starts
        // WebViewActivity.
        requests.queryOpenId(type, payType, new WebViewCallback(owner, context, baseUrl, context));
    }

    @Override
    public final void onError(String code, String msg) {
        // Clearing the ready flag makes a later openPaymentInfo show the "still querying" toast
        // instead of requesting the order.
        owner.setUserInfoReady(false);
        PaySdk.showToast(callerContext, msg);
    }
}
