/*
 * Acts as the single entry point of the SDK and keeps per-process flags that gate payment. Each
 * authenticate method records a merchant type, sets authorized and saves the sign key, order and
 * merchant number in PayConfig. It then requests account info with a callback that sets
 * userInfoReady and continues the flow. openPaymentInfo only queries the order once both flags are
 * true, and verifyIdentity runs a certificate check whose callbacks can set authorized again.
 */
package com.brarivio.pay.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.brarivio.pay.sdk.http.HttpRequests;

public final class PaySdk {

    /**
     * Eagerly created, so every caller shares these flags and the merchant type.
     */
    private static PaySdk instance = new PaySdk();
    // 商户类型
    private String merchantType;
    // 用户信息是否已获取
    private boolean userInfoReady;
    // 授权标识，授权成功后才可以使用支付控件
    private boolean authorized;
    private Dialog loadingDialog = null;

    private PaySdk() {

    }

    public static PaySdk getInstance() {
        return instance;
    }

    public final String getMerchantType() {
        return merchantType;
    }

    /**
     * Checks authorized first, then userInfoReady; each failed check only shows a toast and
     * returns without a request.
     */
    public final void openPaymentInfo(final Activity activity, String orderId) {
        if (authorized) {
            if (userInfoReady) {
                // The activity serves both as the HTTP context and as the activity that later
                // starts PaymentInfoActivity.
                HttpRequests.getInstance().queryOrderByToken(orderId, new PaymentInfoCallback(this, activity, orderId, activity));
            } else {
                showToast(activity, "用户信息查询中");
            }
        } else {
            showToast(activity, "请先进行用户身份验证");
        }
    }

    public final void setAuthorized(boolean authorized) {
        this.authorized = authorized;
    }

    public final void setUserInfoReady(boolean userInfoReady) {
        this.userInfoReady = userInfoReady;
    }

    static void showToast(Context context, String str) {
        Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
    }

    public final void authenticateUser(Context context, String signKey, String orderId, String merchantNo, String notifyUrl) {
        // Passes fixed merchant-type and pay-type codes; authenticateAccount differs only in these
        // two values.
        this.startAuthentication(context, signKey, orderId, merchantNo, notifyUrl, "800010000050020", "2");
    }

    public final void authenticateAccount(Context context, String signKey, String orderId, String merchantNo, String notifyUrl) {
        this.startAuthentication(context, signKey, orderId, merchantNo, notifyUrl, "800010000050030", "1");
    }

    /**
     * The merchant type is stored before the request so that the callbacks can read it through
     * getMerchantType when they build intents. authorized becomes true before the server replies,
     * and an error reply clears only userInfoReady.
     */
    private void startAuthentication(Context context, String signKey, String orderId, String merchantNo, String notifyUrl, String merchantType, String payType) {
        this.merchantType = merchantType;
        this.setAuthorized(true);
        saveSession(signKey, orderId, merchantNo);
        HttpRequests.getInstance().requestApp4080630(orderId, merchantNo, new MerchantTokenCallback(this, context, context, notifyUrl, merchantType, payType));
    }

    /**
     * Follows the same steps as startAuthentication with merchant type "3", but PayStartCallback
     * opens the payment info directly once account info loads.
     */
    public final void authenticateForPayment(Context context, Activity activity, String signKey, String orderId, String merchantNo, String notifyUrl) {
        this.merchantType = "3";
        authorized = true;
        saveSession(signKey, orderId, merchantNo);
        HttpRequests.getInstance().requestApp4080630(orderId, merchantNo, new PayStartCallback(this, context, activity, notifyUrl, context));
    }

    private static void saveSession(String signKey, String orderId, String merchantNo) {
        PayConfig.getInstance().setSignKey(signKey);
        PayConfig.getInstance().setMerchantNo(merchantNo);
        PayConfig.getInstance().setOrderNo(orderId);
    }

    public final void verifyIdentity(final Context context, final String identity, final String name, final String phone, String accountId, final String accountType, String merchantName, String merchantId, final ResultListener listener) {
        CertVerifyTask certVerifyTask = new CertVerifyTask(context, identity);
        // The arguments go to AuthCallback's parameters by position, not by name, so check its
        // constructor before reordering them.
        certVerifyTask.setCallback(new AuthCallback(this, merchantName, name, phone, accountType, merchantId, context, listener, accountId));
        certVerifyTask.execute(new Void[0]);
    }
}
