/*
 * Countdown that keeps BindPhoneActivity's send-code button unclickable while it runs, showing the
 * seconds left, then restores its label, colour and clickability.
 */
package com.brarivio.pay.activity.email;

import android.os.CountDownTimer;

import com.brarivio.pay.R;

final class CodeCountDownTimer extends CountDownTimer
{
	@Override
	public final void onFinish()
	{
		this.activity.sendCodeButton.setText(this.activity.getString(R.string.SEND_SMS_CODE));
		this.activity.sendCodeButton.setTextColor(this.activity.getResources().getColor(R.color.cyan_green));
		this.activity.sendCodeButton.setClickable(true);
	}
	
	@Override
	public final void onTick(long millisUntilFinished)
	{
		this.activity.sendCodeButton.setClickable(false);
		// Whole seconds remain after integer division, e.g. 59500 ms shows 59 followed by the
		// suffix string.
		this.activity.sendCodeButton.setText(millisUntilFinished / 1000 + this.activity.getString(R.string.BTN_SMS_CODE_UNENABLE));
	}
	
	public CodeCountDownTimer(BindPhoneActivity activity, long millisInFuture)
	{
		super(millisInFuture, 1000);
		this.activity = activity;
	}
	
	final BindPhoneActivity activity;
}
