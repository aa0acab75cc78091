package com.brarivio.pay.activity.details;

import android.view.View;

/**
 * The back text closes the withdrawal detail.
 */
final class BackClickListener implements View.OnClickListener {
	final DetailsWithdrawQueryActivity activity;

	BackClickListener(DetailsWithdrawQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
