/*
 * Second button of that confirmation dialog: it only closes the dialog, leaving the typed amount
 * unchanged so the user can edit it.
 */
package com.brarivio.pay.activity.salwithdraw;

import android.view.View;

final class PayDialogDismissListener implements View.OnClickListener {
	final AmountHandler amountHandler;

	PayDialogDismissListener(AmountHandler amountHandler) {
		this.amountHandler = amountHandler;
	}

	@Override
	public final void onClick(View v) {
		amountHandler.activity.confirmDialog.dismiss();
	}
}
