package com.brarivio.pay.activity.details;

import android.view.View;

/**
 * The paid button of a purchase detail closes the screen.
 */
final class ConsumerPayClickListener implements View.OnClickListener {
	final DetailsConsumerQueryActivity activity;

	ConsumerPayClickListener(DetailsConsumerQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
