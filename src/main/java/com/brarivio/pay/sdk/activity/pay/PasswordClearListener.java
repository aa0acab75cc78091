/*
 * Cancel handler for the password dialog: while the dialog is showing, it clears the typed
 * password and dismisses the dialog; otherwise the click does nothing.
 */
package com.brarivio.pay.sdk.activity.pay;

import android.view.View;

final class PasswordClearListener implements View.OnClickListener {
	final PaymentInfoActivity activity;
	
	PasswordClearListener(PaymentInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		if(activity.passwordDialog.isShowing()){
			activity.passwordEdit.clear();		
			activity.passwordDialog.dismiss();
		}
	}
}
