package com.brarivio.pay.activity.balance_of_finance;

import com.brarivio.pay.R;
import com.brarivio.pay.view.CountdownCallback;

/**
 * The submit button of BoF_DealMsgActivity runs the screen's own submit click.
 */
final class PayCallback implements CountdownCallback {
	final BoF_DealMsgActivity activity;

	PayCallback(BoF_DealMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCountdownStarted() {
		activity.onClick(activity.findViewById(R.id.btn_commit_pay));
	}
}
