/*
 * Finishes the password screen without setting a result, so the screens below it stay open.
 */
package com.brarivio.pay.sdk.activity.withdraw;

import android.view.View;

final class WithdrawMsgCancelClickListener implements View.OnClickListener {
	
	final WithdrawMsgActivity activity;
	
	WithdrawMsgCancelClickListener(WithdrawMsgActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
