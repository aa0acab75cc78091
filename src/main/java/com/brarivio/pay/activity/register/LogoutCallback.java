/*
 * Processes a user-info reply for RegisterSetGestureActivity: success hands the UserInfoResponse
 * to handleLoginResult. A fault shows the message and, for codeURM20047, clears the temporary user
 * before opening LoginActivity.
 */
package com.brarivio.pay.activity.register;

import android.content.Context;

import com.brarivio.pay.activity.login.LoginActivity;
import com.brarivio.pay.constants.ReturnCodes;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.UserInfoResponse;

final class LogoutCallback extends HttpResultCallback {
    final RegisterSetGestureActivity gestureActivity;

    LogoutCallback(RegisterSetGestureActivity activity, Context context) {
        super(context);
        gestureActivity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        UserInfoResponse userInfo = (UserInfoResponse) result;
        gestureActivity.handleLoginResult(userInfo);
    }

    @Override
    public final void onFault(String code, String message) {
        gestureActivity.showError(message);
        if (ReturnCodes.codeURM20047.equals(code)) {
            // Clearing comes before navigation, and unlike LoginRedirectCallback this branch does
            // not finish the current activity.
            RegisterSetGestureActivity.clearTempUser(gestureActivity);
            gestureActivity.openPage(LoginActivity.class);
        }
    }
}
