/*
 * Confirm button of the dialog that AmountHandler opens for message 1: closes that dialog, then
 * opens the payment password popup for the same activity.
 */
package com.brarivio.pay.activity.salwithdraw;

import android.view.View;

final class PayDialogConfirmListener implements View.OnClickListener {
	final AmountHandler amountHandler;

	PayDialogConfirmListener(AmountHandler amountHandler) {
		this.amountHandler = amountHandler;
	}

	@Override
	public final void onClick(View v) {
    	amountHandler.activity.confirmDialog.dismiss();
    	SalWithdrawActivity.showPasswordDialog(amountHandler.activity);
	}
}
