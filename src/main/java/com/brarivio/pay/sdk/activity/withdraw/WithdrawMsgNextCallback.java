/*
 * On a valid commit click, shows loading and starts WithdrawMsgVerifyCallback's key exchange on
 * the password field. That callback hides the loading dialog on either outcome.
 */
package com.brarivio.pay.sdk.activity.withdraw;

import com.brarivio.pay.sdk.view.ClickCallback;

final class WithdrawMsgNextCallback implements ClickCallback{
	
	final WithdrawMsgActivity activity;
	
	WithdrawMsgNextCallback(WithdrawMsgActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onValidClick() {
		activity.loadingDialog.show();
		new WithdrawMsgVerifyCallback(this, activity)
		.start(activity.passwordInput);
	}
}
