/*
 * Handles the captcha-image request. A reply goes to showCaptcha, which stores its key and draws
 * the image. A failure shows the message and a fallback image, which can be tapped to retry.
 */
package com.brarivio.pay.sdk.activity.cards;

import android.content.Context;

import com.brarivio.pay.sdk.DrawableRes;
import com.brarivio.pay.sdk.http.account.CaptchaResponse;
import com.brarivio.pay.sdk.http.callback.HttpCallback;

final class CaptchaCallback extends HttpCallback {

    final AuthBindCardActivity activity;

    CaptchaCallback(AuthBindCardActivity authBindCardActivity, Context context) {
        super(context);
        activity = authBindCardActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        CaptchaResponse captchaResponse = (CaptchaResponse) obj;
        activity.showCaptcha(captchaResponse);
    }

    @Override
    public final void onError(String code, String message) {
        activity.showToast(message);
        activity.captchaImage.setImageResource(DrawableRes.bfbpay_img_code_fail);
    }
}
