/*
 * Handles the customer-info reply during gesture setup. Success publishes the response in
 * ClientHolder.client and passes it, with the saveSession flag given at construction, to
 * handleRegisterResult. A fault shows the message and, for codeURM20050, replaces this screen with
 * LoginActivity.
 */
package com.brarivio.pay.activity.register;

import android.content.Context;
import android.content.Intent;

import com.brarivio.pay.activity.login.LoginActivity;
import com.brarivio.pay.constants.ReturnCodes;
import com.brarivio.pay.entity.ClientHolder;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.CustomerInfoResponse;

final class LoginRedirectCallback extends HttpResultCallback {
    final RegisterSetGestureActivity gestureActivity;
    private final boolean saveSession;

    LoginRedirectCallback(RegisterSetGestureActivity activity, Context context, boolean saveSession) {
        super(context);
        gestureActivity = activity;
        this.saveSession = saveSession;
    }

    @Override
    public final void onSuccess(Object result) {
        CustomerInfoResponse customer = (CustomerInfoResponse) result;

        // The global is set first, so anything handleRegisterResult reads from ClientHolder
        // already sees this customer.
        ClientHolder.client = customer;
        gestureActivity.handleRegisterResult(customer, saveSession);
    }

    @Override
    public final void onFault(String code, String message) {
        gestureActivity.showError(message);
        // equals is called on code itself, so a null code throws NullPointerException here.
        if (code.equals(ReturnCodes.codeURM20050)) {
            final Intent intent = new Intent(gestureActivity, LoginActivity.class);
            gestureActivity.startActivity(intent);
            gestureActivity.finish();
        }
    }
}
