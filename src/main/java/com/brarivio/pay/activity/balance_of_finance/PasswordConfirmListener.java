/*
 * Starts the transfer-out password step. If getOutput3 on passwordEdit gives 0, it shows the
 * empty-password toast and clears the field. Otherwise it shows loading, encrypts the password
 * through PasswordVerifyCallback and dismisses payPopup.
 */
package com.brarivio.pay.activity.balance_of_finance;

import com.brarivio.pay.R;
import com.brarivio.pay.view.CountdownCallback;

final class PasswordConfirmListener implements CountdownCallback {

	final BoF_TransferOutActivity activity;

	PasswordConfirmListener(BoF_TransferOutActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onCountdownStarted()
	{
        if(activity.passwordEdit.getOutput3() == 0)
        {
        	activity.showToastResId(R.string.ERROR_PWD_NULL);
            activity.passwordEdit.clear();
        } else
        {
            activity.showLoading();
            new PasswordVerifyCallback(this, activity).encryptPassword(activity.passwordEdit);
            activity.payPopup.dismiss();
        }
    
	}
}
