/*
 * Handles the captcha query made by AuthBindCardActivity.loadCaptcha. Success passes the
 * CaptchaResponse to showCaptcha, which stores its key and draws the image. A fault shows the
 * message and puts the img_code_fail picture in codeImage.
 */
package com.brarivio.pay.activity.cards;

import android.content.Context;

import com.brarivio.pay.R;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.CaptchaResponse;

final class CaptchaCallback extends HttpResultCallback {

	final AuthBindCardActivity activity;

	CaptchaCallback(AuthBindCardActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object obj) {
		CaptchaResponse captcharesponse = (CaptchaResponse) obj;
		activity.showCaptcha(captcharesponse);
	}

	@Override
	public final void onFault(String code, String message) {
		activity.showToast(message);
		activity.codeImage.setImageResource(R.drawable.img_code_fail);
	}
}
