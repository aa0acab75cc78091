package com.brarivio.pay.activity.cards;

import android.view.Gravity;
import android.view.View;

import com.brarivio.pay.R;
import com.brarivio.pay.adapter.OnItemSelectedListener;

/**
 * Opens the activity's deleteDialog when an item is selected, after recording the selected
 * position on the activity.
 */
final class PaymentPasswordListener implements OnItemSelectedListener {

	final BankCardsActivity activity;

	PaymentPasswordListener(BankCardsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(int position) {
		// The selected row is stored on the activity before the dialog opens, so later steps read
		// it from there.
		activity.pendingPosition = position;
		activity.deletePosition = 2;
		// Focusable is set before showAtLocation so the setting is in effect when the dialog
		// appears.
		activity.deleteDialog.setFocusable(true);
		View convertView = activity.getLayoutInflater().inflate(R.layout.dialog_payment_pwd, null);
		activity.deleteDialog.showAtLocation(convertView, Gravity.CENTER, 0, 0);
	}
}
