/*
 * When the countdown starts, hides the keyboard and then calls the activity's own onClick with
 * btnNext, as if that button had been pressed.
 */
package com.brarivio.pay.activity.balance_of_finance;

import com.brarivio.pay.view.CountdownCallback;

final class TransferInConfirmListener implements CountdownCallback 
{
	final BoF_TransferInActivity activity;

	TransferInConfirmListener(BoF_TransferInActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCountdownStarted() {
		activity.closeKeyboard();
        activity.onClick(activity.btnNext);
		
	}
	
}
