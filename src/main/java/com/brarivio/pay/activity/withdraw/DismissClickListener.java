/*
 * Click handler that only closes the withdraw activity's confirmation dialog; WithdrawHandler
 * attaches it to the dialog's second button.
 */
package com.brarivio.pay.activity.withdraw;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
	final WithdrawActivity activity;

	DismissClickListener(WithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.confirmDialog.dismiss();
	}
}
