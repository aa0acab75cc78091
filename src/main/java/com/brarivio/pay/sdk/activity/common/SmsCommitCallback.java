/*
 * Connects UnClickedLittleButton's ClickCallback to the activity: a valid click on the commit
 * button goes through the activity's onClick, which checks the entered code and sends it for
 * verification.
 */
package com.brarivio.pay.sdk.activity.common;

import com.brarivio.pay.sdk.view.ClickCallback;

final class SmsCommitCallback implements ClickCallback {
	
	final SmsCodeActivity activity;
	
	SmsCommitCallback(
			SmsCodeActivity activity){
		this.activity = activity;
	}

	@Override
	public void onValidClick() {
		activity.onClick(activity.commitButton);
	}	
}
