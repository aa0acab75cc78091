/*
 * Handles the success screen's click-in text: it stops the animation, posts a "JUMPYES"
 * KeyValuePair on the default EventBus, and then closes the screen; FinishClickListener does these
 * in the other order, finishing before it posts.
 */
package com.brarivio.pay.sdk.activity.pay;

import android.view.View;

import com.brarivio.pay.sdk.activity.web.KeyValuePair;

import org.greenrobot.eventbus.EventBus;

final class JumpYesListener implements View.OnClickListener {
	final SucessPayActivity activity;
	
	JumpYesListener(SucessPayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.successAnimation.stop();
		EventBus.getDefault().post(
				new KeyValuePair("000000", "JUMPYES"));
		activity.finish();
	}
}
