/*
 * Stops the success animation, closes the success screen, and then posts a KeyValuePair of
 * "000000" and "FINISH" on the default EventBus for any registered subscriber.
 */
package com.brarivio.pay.sdk.activity.pay;

import android.view.View;

import com.brarivio.pay.sdk.activity.web.KeyValuePair;

import org.greenrobot.eventbus.EventBus;

final class FinishClickListener implements View.OnClickListener {
	final SucessPayActivity activity;
	
	FinishClickListener(SucessPayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.successAnimation.stop();
		activity.finish();
		EventBus.getDefault().post(new KeyValuePair("000000", "FINISH"));
	}
}
