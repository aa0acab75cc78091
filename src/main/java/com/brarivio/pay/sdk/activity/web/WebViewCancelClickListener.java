/*
 * Cancels the web checkout's password dialog: it clears the entered password, dismisses the dialog
 * and posts a ResultEvent with code "111111" and the word for "cancel" on the default EventBus.
 */
package com.brarivio.pay.sdk.activity.web;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

final class WebViewCancelClickListener implements View.OnClickListener {
	
	final WebViewActivity activity;
	
	WebViewCancelClickListener(WebViewActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
    public final void onClick(View v) {
    	// Clicks while the dialog is hidden do nothing, so a second click after dismissal posts no
    	// further event.
    	if (activity.passwordDialog.isShowing()){
    		activity.passwordEdit.clear();
    		activity.passwordDialog.dismiss();
    		EventBus.getDefault().post(new ResultEvent("111111","取消"));
    	}
    }
}
