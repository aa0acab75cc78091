/*
 * Handles the login reply: it saves the access token and compares the returned user id with the
 * last stored account. It then records the account in storage and in the activity's extras and
 * uploads the device id. Finally it requests customer info and starts push registration on a
 * background thread.
 */
package com.brarivio.pay.activity.login;

import com.brarivio.pay.application.AndroidApplication;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.UserInfoResponse;
import com.brarivio.pay.sdk.util.DeviceUuidUtil;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.util.UserInfoStore;

final class LoginResponseHandler extends HttpResultCallback {
    final LoginActivity activity;

    LoginResponseHandler(LoginActivity activity, BaseActivity context) {
        super(context, false);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        UserInfoResponse ret = (UserInfoResponse) obj;
        if (!StringUtils2.isEmpty(ret.getCode())) {
            UserInfoStore.saveUserInfo(AndroidApplication.getAppContext(), "access_token", ret.getCode());
        }
        activity.tel = ret.getUserId();
        String userNo = ret.getUserNo();

        // The same account on a gesture login just closes the screen and skips everything below. A
        // different account first runs clearSession, which must happen before the saves below
        // because it blanks the same keys.
        if (activity.tel.equals(activity.tempUserId)) {
            if (activity.isGestureLogin()) {
                activity.finish();
                return;
            }
        } else {
            activity.clearSession();
        }
        // These extras travel to the next screen that UserInfoResponseHandler chooses.
        activity.extras.putString("SERTM", ret.getHeader().serverTime);
        activity.extras.putString("USRCNM", ret.getUserName());
        activity.extras.putString("USRID", activity.tel);
        activity.extras.putString("USRNO", userNo);
        activity.extras.putBoolean("login", true);
        UserInfoStore.saveUserInfo(activity.context, "tempUserId",
                activity.tel);
        // 记录用户编号
        UserInfoStore.saveUserInfo(activity.context, "tempUserNo", userNo);
        ApiClient.loadWithAccessToken(activity, DeviceUuidUtil.getDeviceUuid(activity));// 登录成功后上传设备标识
        activity.showLoading();
        activity.tel = UserInfoStore.getUserInfo(activity.context, "tempUserId");
        activity.tempUserNo = UserInfoStore.getUserInfo(activity.context, "tempUserNo");
        activity.extras.putString("USRID", activity.tel);
        activity.extras.putString("USRNO", activity.tempUserNo);
        ApiClient api = ApiClient.getInstance();
        api.queryCustomerInfo(new com.brarivio.pay.activity.login.UserInfoResponseHandler(activity, activity));

        // Push registration runs off the main thread in PushRegisterTask while customer info is
        // loading.
        new Thread(new com.brarivio.pay.activity.login.PushRegisterTask(activity)).start();
    }

    @Override
    public final void onFault(String errorCode, String msg) {
        activity.showToast(msg);
    }
}
