/*
 * Reacts when the pay dialog's countdown control fires. If getOutput3 on the password field
 * returns 0, it shows ERROR_PWD_NULL and clears the field; otherwise it starts encryption through
 * EncryptResultCallback, which continues with confirmPay.
 */
package com.brarivio.pay.activity.creditcard;

import com.brarivio.pay.R;
import com.brarivio.pay.view.CountdownCallback;

final class PasswordConfirmListener  implements CountdownCallback {
	
	final CreditCardRepaymentActivity activity;
	
	PasswordConfirmListener(CreditCardRepaymentActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onCountdownStarted() {
		if (activity.passwordEdit.getOutput3() == 0) {
			activity.showToastResId(R.string.ERROR_PWD_NULL);
			activity.passwordEdit.clear();
		} else{
			new EncryptResultCallback(this,activity.context).encryptPassword(activity.passwordEdit);
		}
	}

}
