/*
 * Handles taps on the card page's chinaUnionButton by only showing a toast; no page opens and no
 * request is sent.
 */
package com.brarivio.pay.sdk.activity.recharge;

import android.view.View;

import com.brarivio.pay.sdk.ResourceIds;

final class ChinaPayClickListener implements View.OnClickListener {
	final RechargeCardsActivity activity;

	ChinaPayClickListener(RechargeCardsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.showToastById(ResourceIds.TOAST_CHINA_PAY);
	}
}
