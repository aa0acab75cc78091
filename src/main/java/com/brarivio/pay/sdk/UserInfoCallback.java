/*
 * Handles the account-info refresh made after real-name verification. It loads PayConfig and sets
 * the ready flag, or clears the flag on error.
 */
package com.brarivio.pay.sdk;

import android.content.Context;
import android.widget.Toast;

import com.brarivio.pay.sdk.http.account.AccountInfoResponse;
import com.brarivio.pay.sdk.http.callback.HttpCallback;

final class UserInfoCallback extends HttpCallback {

    final PaySdk owner;
    private final Context callerContext;

    UserInfoCallback(PaySdk paySdk, Context context, Context callerContext) {
        super(context);
        owner = paySdk;
        this.callerContext = callerContext;
    }

    @Override
    public final void onSuccess(Object response) {
        AccountInfoResponse accountInfoResponse = (AccountInfoResponse) response;
        PayConfig.getInstance().loadFrom(accountInfoResponse);
        owner.setUserInfoReady(true);
    }

    @Override
    public final void onError(String code, String msg) {
        owner.setUserInfoReady(false);
        // Shows a fixed message and ignores the server's msg.
        Toast.makeText(callerContext, "获取用户信息失败", Toast.LENGTH_SHORT).show();
    }
}
