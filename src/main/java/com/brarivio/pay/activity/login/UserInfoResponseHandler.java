/*
 * Chooses the screen after login from the customer info reply, which is kept in
 * ClientHolder.client. An empty bound phone leads to BindPhoneActivity, and a saved account or a
 * stored gesture flag leads to MainActivity. Otherwise RegisterSetGestureActivity opens to set up
 * a gesture. Each target receives the extras LoginResponseHandler filled.
 */
package com.brarivio.pay.activity.login;

import android.content.Context;
import android.text.TextUtils;

import com.brarivio.pay.activity.email.BindPhoneActivity;
import com.brarivio.pay.activity.register.RegisterSetGestureActivity;
import com.brarivio.pay.activity.main.MainActivity;
import com.brarivio.pay.entity.ClientHolder;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.CustomerInfoResponse;
import com.brarivio.pay.util.SavedAccounts;
import com.brarivio.pay.util.UserInfoStore;

import java.util.Map;

final class UserInfoResponseHandler extends HttpResultCallback {
    final LoginActivity activity;

    UserInfoResponseHandler(LoginActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        CustomerInfoResponse ret = (CustomerInfoResponse) obj;

        ClientHolder.client = ret;

        if (ret.getBindPhone().length() == 0) {
            // 绑定手机号页面
            activity.openPageForResult(BindPhoneActivity.class, null, activity.extras, 200);
        } else {
            // A null or empty saved-account map counts as nothing saved.
            Map<String, String> savedAccount = SavedAccounts.loadSavedAccount(
                    activity.context, activity.tel);
            if (savedAccount != null && !savedAccount.isEmpty()) {
                //已经保存过密码
                activity.openPageWithData(MainActivity.class, activity.extras, true);
            } else {
                // The flag is stored per account: for tel 13800001111 the key is
                // 13800001111PassGesture, and only the exact string true skips gesture setup.
                String passwordGestureValue = UserInfoStore.getUserInfo(activity, activity.tel + "PassGesture");
                if (!TextUtils.equals(passwordGestureValue, "true")) {
                    activity.extras.putString("COMTO", "2");
                    activity.extras.putString("Gesture", "2");
                    activity.openPageForResult(RegisterSetGestureActivity.class, null, activity.extras, 16);
                } else {
                    activity.openPageWithData(MainActivity.class, activity.extras, true); ///登录成功进入首页
                }
            }
        }
    }

    @Override
    public final void onFault(String errorCode, String msg) {
        activity.showToast(msg);
    }
}
