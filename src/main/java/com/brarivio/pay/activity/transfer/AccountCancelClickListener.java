package com.brarivio.pay.activity.transfer;

import android.view.View;

final class AccountCancelClickListener implements View.OnClickListener {

	final TransferToAccountInputActivity activity;

	AccountCancelClickListener(TransferToAccountInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.confirmPopup.dismiss();
	}
}
