/*
 * Runs when push registration succeeds: it binds the user's alias through AliasTask and sends the
 * registration ID, with the saved access token, to the server.
 */
package com.brarivio.pay.application;

import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.util.UserInfoStore;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.UmengRegistrar;

final class PushRegisterCallback implements IUmengRegisterCallback {
    @Override
    public final void onRegistered(final String deviceToken) {
        String type = UserInfoStore.getUserInfo(this.application.getApplicationContext(), "SAL_FLAG");

        // The alias is the tempUserId value; the type is the 8f8 string when SAL_FLAG is 1 and
        // empty otherwise.
        new AliasTask(this.application,
                UserInfoStore.getUserInfo(this.application.getApplicationContext(), "tempUserId"),
                (StringUtils2.isNotBlank(type) && type.equals("1")) ? "8f8" : "").execute();
        

        ApiClient.getInstance();
        // The registration ID is read from UmengRegistrar rather than taken from the deviceToken
        // argument.
        ApiClient.sendDeviceToken(UmengRegistrar.getRegistrationId(this.application.getApplicationContext()),
                UserInfoStore.getUserInfo(this.application.getApplicationContext(), "access_token"),
                new RegisterResponseHandler(this, AndroidApplication.getAppContext()));
    }

    final AndroidApplication application;

    PushRegisterCallback(AndroidApplication application) {
        super();
        this.application = application;
    }
}
