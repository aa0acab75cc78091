/*
 * Selection handler for a bound card. It stores the index, sets deletePosition to 1 so
 * ConfirmPayClickListener reads boundAdapter, and shows the password popup centred (gravity 17,
 * Gravity.CENTER) using a freshly inflated view.
 */
package com.brarivio.pay.activity.cards;

import android.view.View;

import com.brarivio.pay.R;
import com.brarivio.pay.adapter.OnItemSelectedListener;

final class PaymentPwdSelectListener implements OnItemSelectedListener {

	final BankCardsActivity activity;

	PaymentPwdSelectListener(BankCardsActivity bankcardsactivity) {
		activity = bankcardsactivity;
	}

	@Override
	public final void onItemSelected(int i) {
		activity.selectedPosition = i;
		activity.deletePosition = 1;
		activity.deleteDialog.setFocusable(true);
		View view = activity.getLayoutInflater().inflate(R.layout.dialog_payment_pwd, null);
		activity.deleteDialog.showAtLocation(view, 17, 0, 0);
	}
}
