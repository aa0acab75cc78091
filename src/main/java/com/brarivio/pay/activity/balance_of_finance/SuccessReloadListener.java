/*
 * On click, leaves the transfer-in success screen through the activity's finishWithResult instead
 * of setting a fixed result code here.
 */
package com.brarivio.pay.activity.balance_of_finance;

import android.view.View;

final class SuccessReloadListener implements View.OnClickListener
{
	final BoF_TansferInSuccessActivity activity;

	SuccessReloadListener(BoF_TansferInSuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finishWithResult();
		
	}
}
