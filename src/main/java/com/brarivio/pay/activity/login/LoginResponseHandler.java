package com.brarivio.pay.activity.login;

import com.brarivio.pay.application.AndroidApplication;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.UserInfoResponse;
import com.brarivio.pay.util.DeviceUuidUtils;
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
        // The access token is saved only when non-empty; otherwise the stored one is kept.
        if (!StringUtils2.isEmpty(ret.getAccessToken())) {
            UserInfoStore.saveUserInfo(AndroidApplication.getAppInstance(), "access_token", ret.getAccessToken());
        }
        activity.tel = ret.getUserId();
        String userNo = ret.getUserNo();

        // For the same account as the last login, a gesture login just closes this screen. For
        // another account, clearSession wipes the old session before the new ids are saved.
        if (activity.tel.equals(activity.tempUserId)) {
            if (activity.isGestureLogin()) {
                activity.finish();
                return;
            }
        } else {
            activity.clearSession();
        }
        // Carried to whichever page UserInfoResponseHandler opens next.
        activity.pendingExtras.putString("SERTM", ret.getHeader().serverTime);
        activity.pendingExtras.putString("USRCNM", ret.getUserName());
        activity.pendingExtras.putString("USRID", activity.tel);
        activity.pendingExtras.putString("USRNO", userNo);
        activity.pendingExtras.putBoolean("login", true);
        // Saved first, then read back below, so tel and tempUserNo come from the store.
        UserInfoStore.saveUserInfo(activity.context, "tempUserId",
                activity.tel);
        // 记录用户编号
        UserInfoStore.saveUserInfo(activity.context, "tempUserNo", userNo);
        ApiClient.loadWithAccessToken(activity, DeviceUuidUtils.loadDeviceUuid(activity));// 登录成功后上传设备标识
        activity.showLoading();
        activity.tel = UserInfoStore.getUserInfo(activity.context, "tempUserId");
        activity.tempUserNo = UserInfoStore.getUserInfo(activity.context, "tempUserNo");
        activity.extras.putString("USRID", activity.tel);
        activity.extras.putString("USRNO", activity.tempUserNo);
        ApiClient api = ApiClient.getInstance();
        // The response to this call chooses the next page.
        api.queryCouponList(new com.brarivio.pay.activity.login.UserInfoResponseHandler(activity, activity));

        // Push registration runs on a background thread.
        new Thread(new com.brarivio.pay.activity.login.PushRegisterTask(activity)).start();
    }

    @Override
    public final void onFault(String errorCode, String msg) {
        activity.showToast(msg);
    }
}
