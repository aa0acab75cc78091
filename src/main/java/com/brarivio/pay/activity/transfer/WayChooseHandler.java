package com.brarivio.pay.activity.transfer;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Message 0: the payee list changed; the list shows once it holds any payee.
 */
final class WayChooseHandler extends Handler {

	final TransferWayChooseActivity activity;

	WayChooseHandler(TransferWayChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 0) {
			activity.adapter.notifyDataSetChanged();
			activity.infoLayout.setVisibility(activity.adapter.getCount() == 0 ? View.GONE : View.VISIBLE);
		}
	}
}
