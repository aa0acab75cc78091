/*
 * Loads the image captcha for GroupEmployeeRegister: a successful result is cast to
 * CaptchaResponse and passed to showCaptcha, while a fault shows the message and sets the
 * img_code_fail drawable in codeImage in place of a captcha.
 */
package com.brarivio.pay.activity.register;

import android.content.Context;

import com.brarivio.pay.R;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.CaptchaResponse;

final class ImageCodeCallback extends HttpResultCallback {
    final GroupEmployeeRegister groupRegister;

    ImageCodeCallback(GroupEmployeeRegister register, Context context) {
        super(context);
        groupRegister = register;
    }

    @Override
    public final void onSuccess(Object result) {
        CaptchaResponse captchaResponse = (CaptchaResponse) result;
        groupRegister.showCaptcha(captchaResponse);
    }

    @Override
    public final void onFault(String code, String message) {
        groupRegister.showError(message);
        groupRegister.codeImage.setImageResource(R.drawable.img_code_fail);
    }
}
