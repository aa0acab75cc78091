/*
 * Ends the card page when its back text is tapped, without setting a result for the caller.
 */
package com.brarivio.pay.sdk.activity.recharge;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	final RechargeCardsActivity activity;

	CloseClickListener(RechargeCardsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
