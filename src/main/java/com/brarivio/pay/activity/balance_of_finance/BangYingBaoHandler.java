package com.brarivio.pay.activity.balance_of_finance;

import android.os.Handler;
import android.os.Message;

/**
 * Once the data has loaded, each carousel figure counts up to its amount over 2 s.
 */
final class BangYingBaoHandler extends Handler {
	final BangYingBaoActivity activity;

	BangYingBaoHandler(BangYingBaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		for (int i = 0; i < activity.carouselViews.size(); i++) {
			activity.carouselViews.get(i).withNumber(activity.carouselAmounts[i]).setDuration(2000).start();
		}
	}
}
