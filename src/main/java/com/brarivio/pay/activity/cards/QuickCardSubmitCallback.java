package com.brarivio.pay.activity.cards;

import com.brarivio.pay.util.EditTextUtil;
import com.brarivio.pay.view.CountdownCallback;

/**
 * Reads the form, then COME "0" submits the real-name check, "1" binds and recharges, and any
 * other value binds the card.
 */
final class QuickCardSubmitCallback implements CountdownCallback {

	final AddQuickCardActivity activity;

	QuickCardSubmitCallback(AddQuickCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCountdownStarted() {
		activity.cardNo = EditTextUtil.getTextNoSpaces(activity.bankNoEdit);
		activity.holderName = activity.holderNameEdit.getText().toString().trim();
		// A locked ID field shows the masked number; the full one came with the extras.
		if (activity.holderIdEdit.isEnabled()) {
			activity.holderId = activity.holderIdEdit.getText().toString().trim();
		}
		activity.mobile = activity.mobileEdit.getText().toString().trim();
		activity.smsCode = activity.smsCodeEdit.getText().toString().trim();
		activity.cvn2 = activity.cardCodeEdit.getText().toString().trim();
		if ("0".equals(activity.comeFrom)) {
			activity.submitRealNameAuth();
		} else if ("1".equals(activity.comeFrom)) {
			activity.submitBindAndRecharge();
		} else {
			activity.submitBindCard();
		}
	}
}
