/*
 * Closes the SMS code popup when its cancel button is tapped; the isShowing check makes a tap on
 * an already closed popup do nothing.
 */
package com.brarivio.pay.sdk.activity.recharge;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	final RechargeInputMoneyActivity activity;

	CancelClickListener(RechargeInputMoneyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss();
		}
	}
}
