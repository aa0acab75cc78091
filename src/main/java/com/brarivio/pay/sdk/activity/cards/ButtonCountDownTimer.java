/*
 * Drives the bind-card activity's send-SMS button through a countdown. Each tick makes the button
 * unclickable and shows the remaining seconds in gray. Finishing makes it clickable again with its
 * normal label in light blue. The divider next to it changes colour in step with the button.
 */
package com.brarivio.pay.sdk.activity.cards;

import android.os.CountDownTimer;

import com.brarivio.pay.sdk.ColorRes;
import com.brarivio.pay.sdk.ResourceIds;

public final class ButtonCountDownTimer extends CountDownTimer {
	
	final AuthBindCardActivity activity;
	
	public ButtonCountDownTimer(
			AuthBindCardActivity activity, 
			long time){
		// The time argument is the total length in milliseconds, and the 1000 ms interval gives
		// about one tick per second.
		super(time, 1000L);
		this.activity = activity;
	}

	public final void onFinish()
	{
		activity.sendSmsButton.setClickable(true);
		activity.sendSmsButton.setText(activity.getString(ResourceIds.BTN_SMS_CODE));
		activity.sendSmsButton.setTextColor(activity.getResources().getColor(ColorRes.light_blue));
		activity.smsDivider.setBackgroundColor(activity.getResources().getColor(ColorRes.light_blue));
	}

	public final void onTick(long time) {
		activity.sendSmsButton.setClickable(false);
		// Integer division rounds down, so 59500 ms remaining is shown as 59.
		activity.sendSmsButton.setText((new StringBuilder(String.valueOf(time / 1000))).toString() + activity.getString(ResourceIds.BTN_SMS_CODE_UNENABLE));
		activity.sendSmsButton.setTextColor(activity.getResources().getColor(ColorRes.gray));
		activity.smsDivider.setBackgroundColor(activity.getResources().getColor(ColorRes.gray));
	}
}
