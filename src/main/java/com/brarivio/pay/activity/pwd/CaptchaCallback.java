/*
 * Receives the captcha request result for FindPwdAccountActivity. A successful body is cast to
 * CaptchaResponse and passed to showCaptcha. A fault shows the server's reason and swaps codeImage
 * to the failure drawable, so the user sees that loading failed.
 */
package com.brarivio.pay.activity.pwd;

import android.content.Context;

import com.brarivio.pay.R;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.CaptchaResponse;

final class CaptchaCallback extends HttpResultCallback
{
    final FindPwdAccountActivity activity;

    CaptchaCallback(FindPwdAccountActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object responseBody)
    {
        CaptchaResponse response = (CaptchaResponse)responseBody;
        activity.showCaptcha(response);
    }

    @Override
    public final void onFault(String fault, String faultReason)
    {
        activity.showToast(faultReason);
        activity.codeImage.setImageResource(R.drawable.img_code_fail);
    }
}
