/*
 * Accepts a click only 2000 ms or more after the last accepted one, then disables the button,
 * starts its ClickLockTimer and calls the button's callback, which must be set.
 */
package com.brarivio.pay.sdk.view;

import android.view.View;

final class UnClickedButtonClickListener implements View.OnClickListener {

	final UnClickedLittleButton button;
	
	UnClickedButtonClickListener(UnClickedLittleButton button) {
		this.button = button;
	}


	@Override
	public final void onClick(View v) {
		long time = System.currentTimeMillis();
		if ((time - button.lastClickTime) >= 2 * 1000) {
			button.countDownTimer.start();
			button.lastClickTime = time;
			button.setClickable(false);

			button.callback.onValidClick();
		}
	}
	
}
