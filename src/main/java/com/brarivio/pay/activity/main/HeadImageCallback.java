/*
 * Handles the avatar lookup. A non-blank URL is saved in user info under "HEAD_IMAGE_URL", and
 * then message 1 is posted so the handler redraws the head images.
 */
package com.brarivio.pay.activity.main;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.AvatarResponse;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.util.UserInfoStore;

final class HeadImageCallback extends HttpResultCallback {
    final MainActivity activity;

    HeadImageCallback(MainActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        AvatarResponse getHeaderResponse = (AvatarResponse) response;
        String headUrl = getHeaderResponse.getAvatarUrl();
        // A blank URL stores nothing and posts nothing, and faults are ignored as well.
        if (StringUtils2.isNotBlank(headUrl)) {
            UserInfoStore.saveUserInfo(activity, "HEAD_IMAGE_URL", headUrl);
            activity.handler.sendEmptyMessage(1);
        }
    }

    @Override
    public void onFault(String code, String msg) {

    }
}
