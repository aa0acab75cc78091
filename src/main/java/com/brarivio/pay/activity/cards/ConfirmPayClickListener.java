/*
 * Confirm handler for the delete-card password popup in BankCardsActivity. It picks the card from
 * deletePosition and copies its CRDNO, CRDTYP, BNKNO and AGRNO values into activity fields. It
 * then rejects the input or hands the password to PayPwdEncryptCallback, which continues the
 * delete.
 */
package com.brarivio.pay.activity.cards;

import android.view.View;

import com.brarivio.pay.R;

import java.util.HashMap;
import java.util.Map;

final class ConfirmPayClickListener implements View.OnClickListener {

	final BankCardsActivity activity;

	ConfirmPayClickListener(BankCardsActivity bankcardsactivity) {
		activity = bankcardsactivity;
	}

	@Override
	public final void onClick(View view) {
		Map map = new HashMap();
		switch (activity.deletePosition) {
		default:
			break;
		// Case 1 is set by PaymentPwdSelectListener for a bound card; cardPosition keeps the
		// selected row.
		case 1:
			activity.boundCardMap = (Map) activity.boundAdapter.getItem(activity.selectedPosition);
			map = activity.boundCardMap;
			activity.cardPosition = activity.selectedPosition;
			break;

		case 2:
			activity.unboundCardMap = (Map) activity.unboundAdapter.getItem(activity.pendingPosition);
			map = activity.unboundCardMap;
			break;
		}
		// The delete request sends the card number (as userName, AES-encrypted), CRDTYP and BNKNO
		// (as bankNo).
		activity.userName = map.get("CRDNO").toString();
		activity.cardType = map.get("CRDTYP").toString();
		activity.bankNo = map.get("BNKNO").toString();
		activity.encryptedName = map.get("AGRNO").toString();
		// A zero from getOutput3 ends here with the ERROR_PWD_NULL toast and a cleared entry.
		if (activity.payPasswordInput.getOutput3() == 0) {
			activity.showToast(activity.getString(R.string.ERROR_PWD_NULL));
			activity.payPasswordInput.clear();
			return;
		} else {
			activity.showLoading();
			(new PayPwdEncryptCallback(this, activity)).encryptPassword(activity.payPasswordInput);
			return;
		}
	}
}
