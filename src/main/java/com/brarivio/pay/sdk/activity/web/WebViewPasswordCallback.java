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
	 * Hands the encrypted password to queryCustomerInfo. The result and rndkey are not read here.
	 */
	@Override
	public final void onResult(Boolean result, String enpwd, String rndkey) {
		parent.activity.queryCustomerInfo(enpwd);
	}

}
