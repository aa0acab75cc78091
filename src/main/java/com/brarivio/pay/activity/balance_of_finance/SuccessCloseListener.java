/*
 * Closes the transfer-in success screen with result code 12, the code that
 * BankCardsActivity.onActivityResult passes on by finishing with it as well.
 */
package com.brarivio.pay.activity.balance_of_finance;

import android.view.View;

final class SuccessCloseListener implements View.OnClickListener 
{

	final BoF_TansferInSuccessActivity activity;

	SuccessCloseListener(BoF_TansferInSuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.setResult(12);
        activity.finish();
		
	}
}
