/*
 * Handles the customer-verification reply that follows a successful certificate check. The reply
 * state selects the branch. State "0" sends the user to set a pay password and state "1" to
 * account association, both clearing authorization. State "2" with an access token stores it as
 * the sign key, re-authorizes and refreshes account info through UserInfoCallback.
 */
package com.brarivio.pay.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.content.Intent;
import android.widget.Toast;

import com.brarivio.pay.sdk.activity.association.AccountAssociationActivity;
import com.brarivio.pay.sdk.activity.register.SetPayPasswordActivity;
import com.brarivio.pay.sdk.http.HttpRequests;
import com.brarivio.pay.sdk.http.account.UserListResponse;
import com.brarivio.pay.sdk.http.callback.HttpCallback;

final class RealNameAuthCallback extends HttpCallback {

    final AuthCallback owner;
    private final Context callerContext;
    private final String phone;
    private final String accountType;
    private final String orderId;
    private final String merchantName;
    private final String merchantId;
    private final String accountId;
    private final ResultListener listener;

    /**
     * Each value is stored in a field whose name differs from its parameter; for example, the
     * merchantName parameter fills orderId and the accessToken parameter fills accountId. The
     * intent extras below read these fields, so keep this mapping in step with AuthCallback's
     * call.
     */
    RealNameAuthCallback(AuthCallback authCallback, Context context, ResultListener listener, Context callerContext, String phone, String orderId, String merchantName, String merchantId, String accountId, String accessToken) {
        super(context);
        owner = authCallback;
        this.listener = listener;
        this.callerContext = callerContext;
        this.phone = phone;
        this.accountType = orderId;
        this.orderId = merchantName;
        this.merchantName = merchantId;
        this.merchantId = accountId;
        this.accountId = accessToken;
    }

    @Override
    public final void onSuccess(Object response) {
        UserListResponse userListResponse = (UserListResponse) response;
        String status = userListResponse.getState();
        // The listener is told of the failure before the registration screen is started.
        if (status.equals("0")) {
            listener.onFailure("请先注册邦付宝账户");
            owner.owner.setAuthorized(false);
            Intent intent = new Intent(callerContext, SetPayPasswordActivity.class);
            intent.putExtra("PHONE_NUM", phone);
            intent.putExtra("CUST_ID", accountType);
            intent.putExtra("CUST_NM", orderId);
            intent.putExtra("ID_TYP", merchantName);
            intent.putExtra("ID_NO", merchantId);
            callerContext.startActivity(intent);
        } else if (status.equals("1")) {
            listener.onFailure("请进行账户关联操作");
            owner.owner.setAuthorized(false);
            Intent intent = new Intent(callerContext, AccountAssociationActivity.class);
            intent.putExtra("CUST_ID", accountType);
            intent.putExtra("CUST_NM", orderId);
            intent.putExtra("ID_TYP", merchantName);
            intent.putExtra("ID_NO", merchantId);
            intent.putExtra("CUST_ACCESS_TOKEN", accountId);
            callerContext.startActivity(intent);
        } else if (status.equals("2")) {
            // A state of "2" without a token counts as a failure and leaves the SDK unauthorized.
            if (!TextUtils.isEmpty(userListResponse.getAccessToken())) {
                PayConfig.getInstance().setSignKey(userListResponse.getAccessToken());
                owner.owner.setAuthorized(true);
                listener.onSuccess("身份验证通过");
                // The notify URL is taken from the field merchantId, which holds the constructor's
                // accountId argument.
                PayConfig.getInstance().setNotifyUrl(merchantId);
                // Reuses the order and merchant numbers saved by saveSession, so it relies on an
                // authenticate call having run earlier. The reply sets userInfoReady.
                HttpRequests.getInstance().requestApp4080630(PayConfig.getInstance().getOrderNo(),  PayConfig.getInstance().getMerchantNo(), new UserInfoCallback(owner.owner, callerContext, callerContext));
            } else {
                owner.owner.setAuthorized(false);
                listener.onFailure("服务端未返回access_token");
            }
        }
    }

    @Override
    public final void onError(String code, String msg) {
        // Only a toast is shown; the listener is not called and the authorized flag is left as it
        // was.
        Toast.makeText(this.callerContext, msg, Toast.LENGTH_SHORT).show();
    }
}
