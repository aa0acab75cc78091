/*
 * Push setup step: if the push agent is registered and Umeng returns a non-empty registration id,
 * that id is sent through ApiClient.loadWithAccessToken, and startPush then runs in every case.
 */
package com.brarivio.pay.activity.register;

import com.brarivio.pay.application.AndroidApplication;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.util.StringUtils2;
import com.umeng.message.UmengRegistrar;

final class PushRegisterRunnable implements Runnable {
    final RegisterSetGestureActivity gestureActivity;

    PushRegisterRunnable(RegisterSetGestureActivity activity) {
        gestureActivity = activity;
    }

    @Override
    public final void run() {
        if (AndroidApplication.pushAgent.isRegistered()) {
            final String token = UmengRegistrar.getRegistrationId(gestureActivity.context.getApplicationContext());
            if (!StringUtils2.isEmpty(token)) {
                ApiClient.loadWithAccessToken(gestureActivity, token);
            }
        }
        // startPush sits outside both checks, so it still runs when the agent is unregistered or
        // the id is empty.
        AndroidApplication.startPush(gestureActivity);
    }
}
