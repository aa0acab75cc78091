package com.brarivio.pay.activity.balance_of_finance;

import android.view.View;

/**
 * Closes the success page with result 12, which closes the transfer-in screens behind it.
 */
final class NextClickListener implements View.OnClickListener {
	final BoF_ChengeOverInSuccessActivity activity;

	NextClickListener(BoF_ChengeOverInSuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.setResult(12);
		activity.finish();
	}
}
