/*
 * Runs on its own thread after login. If the push agent is already registered, its non-empty
 * registration id is uploaded through ApiClient.loadWithAccessToken; push is then started in every
 * case.
 */
package com.brarivio.pay.activity.login;

import com.brarivio.pay.application.AndroidApplication;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.util.StringUtils2;
import com.umeng.message.UmengRegistrar;

final class PushRegisterTask implements Runnable {
    final LoginActivity activity;

    PushRegisterTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (AndroidApplication.pushAgent.isRegistered()) {
            String alias = UmengRegistrar.getRegistrationId(activity.context.getApplicationContext());
            if (StringUtils2.isEmpty(alias) == false) {
                ApiClient.loadWithAccessToken(activity, alias);
            }
        }
        AndroidApplication.startPush(activity);
    }
}
