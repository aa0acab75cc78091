/*
 * Reports the account-opening result to the user as a short toast on the task's activity: a fixed
 * success message, or the error message from the server.
 */
package com.brarivio.pay.sdk.activity.register;

import android.content.Context;
import android.widget.Toast;

import com.brarivio.pay.sdk.http.callback.HttpCallback;

final class RegisterCallback extends HttpCallback {

    final SetPayPasswordTask task;

    RegisterCallback(SetPayPasswordTask task, Context context) {
        super(context);
        this.task = task;
    }

    @Override
    public void onSuccess(Object object) {
        Toast.makeText(task.activity, "注册成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(String errorCode, String errorMsg) {
        Toast.makeText(task.activity, errorMsg, Toast.LENGTH_SHORT).show();
    }

}
