/*
 * On success, caches the customer info reply in the static ClientHolder.client and then passes it
 * to onUserInfoLoaded; a fault only shows the server message.
 */
package com.brarivio.pay.activity.main;

import android.content.Context;

import com.brarivio.pay.entity.ClientHolder;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.CustomerInfoResponse;

/**
 * 保存用户信息
 *
 */
final class UserInfoCallback extends HttpResultCallback {
    final MainActivity activity;

    UserInfoCallback(MainActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        CustomerInfoResponse customerInfoResponse = (CustomerInfoResponse) response;//查询客户信息返回实体
        //缓存客户信息
        ClientHolder.client = customerInfoResponse;
        activity.onUserInfoLoaded(customerInfoResponse);
    }

    @Override
    public void onFault(String code, String msg) {
        activity.showToast(msg);
    }
}
