package com.brarivio.pay.sdk.activity.web;

import android.content.Context;

import com.brarivio.pay.sdk.secure.KeyExchanger;

final class WebViewPasswordCallback extends KeyExchanger {
	
	final WebViewPayClickListener parent;
	
	WebViewPasswordCallback(WebViewPayClickListener parent, Context context) {
		super(context);
		this.parent = parent;
	}

	/**
	 * Sends the encrypted password through requestWithLoading; the answer goes back to the script.
	 * The result and rndkey are not read here.
	 */
	@Override
	public final void onResult(Boolean result, String enpwd, String rndkey) {
		WebViewActivity.requestWithLoading(parent.activity, enpwd);
	}

}
