/*
 * Click handler for the first button of the withdraw confirmation dialog: it closes confirmDialog,
 * then builds a new payment-password popup and shows it centred on rootLayout, the same steps as
 * WithdrawActivity.showPasswordPopup. The popup and its password field are stored back on the
 * activity so WithdrawCallback can later encrypt the entered password. Pressing OK in the popup
 * hands control to PasswordCheckListener.
 */
package com.brarivio.pay.activity.withdraw;

import android.view.Gravity;
import android.view.View;

import com.brarivio.pay.R;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.view.dialog.PayPasswordPopup;

final class RetryClickListener implements View.OnClickListener {
	final WithdrawActivity activity;

	RetryClickListener(WithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.confirmDialog.dismiss();
		activity.passwordPopup = new PayPasswordPopup(activity);
		activity.passwordPopup.setTitle(activity.getString(R.string.ERROR_PWD_NULL));
		activity.passwordPopup.setMessage(activity.getString(R.string.WITHDRAW_TO) + activity.bankName + activity.cardSuffix);
		activity.passwordPopup.setTransferMoney(StringUtils2.formatAmountOrEmpty(
				activity.amount) + activity.getString(R.string.yuan));
		activity.passwordInput = activity.passwordPopup.getPasswordEdit();
		activity.passwordPopup.bindCancel();
		activity.passwordPopup
				.setOkCallback(new PasswordCheckListener(activity));
		activity.passwordPopup.showAtLocation(activity.rootLayout,
				Gravity.CENTER, 0, 0);
	}
}
