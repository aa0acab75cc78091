/*
 * HTTP result callback for the avatar request. On success it reads the avatar URL and, when the
 * URL is not blank, saves it under HEAD_IMAGE_URL and loads it as a round image into the head
 * image view along with the view's resId. Failures change nothing.
 */
package com.brarivio.pay.view;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.AvatarResponse;
import com.brarivio.pay.util.ImageLoader;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.util.UserInfoStore;

/**
 * 设置用户头像
 */
final class HeadImageCallback extends HttpResultCallback {
    final HeadImageView headImageView;
    HeadImageCallback(HeadImageView headImageView, Context context) {
        super(context);
        this.headImageView = headImageView;
    }

    @Override
    public final void onSuccess(Object response) {
        // The cast is unchecked, so the response passed in must be an AvatarResponse.
        String avatarUrl = ((AvatarResponse) response).getAvatarUrl();
        if (StringUtils2.isNotBlank(avatarUrl)){
            // The URL is saved before the image is requested, so the stored value is updated even
            // if loading the image later fails.
            UserInfoStore.saveUserInfo(headImageView.context, "HEAD_IMAGE_URL", avatarUrl);
            ImageLoader.getInstance().showRoundImage(headImageView, avatarUrl, headImageView.resId);
        }
    }

    /**
     * Errors leave the current image and the stored URL as they were.
     */
    @Override
    public final void onFault(String errorCode, String msg) {
    }
}
