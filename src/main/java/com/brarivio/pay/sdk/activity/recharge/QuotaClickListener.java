/*
 * Receives taps on the amount page's quota text; a tap changes nothing on the page.
 */
package com.brarivio.pay.sdk.activity.recharge;

import android.view.View;

final class QuotaClickListener implements View.OnClickListener {
	final RechargeInputMoneyActivity activity;

	QuotaClickListener(RechargeInputMoneyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
	}
}
