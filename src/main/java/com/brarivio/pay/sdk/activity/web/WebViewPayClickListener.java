/*
 * Starts the web payment from the pay button. Fast repeated clicks are ignored, and an empty
 * password shows a toast. Otherwise a WebViewPasswordCallback encrypts the field, and its result
 * is sent by requestWithLoading.
 */
package com.brarivio.pay.sdk.activity.web;

import android.view.View;

import com.brarivio.pay.sdk.view.UnClickedLittleButton;

final class WebViewPayClickListener implements View.OnClickListener{
	
	final WebViewActivity activity;
	
	WebViewPayClickListener(WebViewActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (!UnClickedLittleButton.isFastClick()) {
			activity.showLoading();
			// A getOutput3 of 0 is treated as no password. Loading was already shown above, so
			// this path must hide it again before returning.
			if (activity.passwordEdit.getOutput3() == 0) {
				activity.showToast("密码不能为空");
				activity.hideLoading();
				activity.passwordEdit.clear();
				return;
			}
			new WebViewPasswordCallback(this,activity.activityContext)
			.start(activity.passwordEdit);
		}
	}
}
