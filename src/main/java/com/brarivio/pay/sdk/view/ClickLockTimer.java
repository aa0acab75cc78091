/*
 * Two-second countdown that makes its UnClickedLittleButton clickable again when it finishes;
 * ticks do nothing, and setButton must be called before start().
 */
package com.brarivio.pay.sdk.view;

import android.os.CountDownTimer;

public final class ClickLockTimer extends CountDownTimer{
	
	protected UnClickedLittleButton button;

	public ClickLockTimer() {
		super(2*1000, 1*1000);
	}
	
	public final void setButton(UnClickedLittleButton button) {
		this.button = button;
	}
	
	@Override
	public final void onFinish() {
		this.button.setClickable(true);
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		
	}

}
