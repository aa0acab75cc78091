/*
 * Handles a tap on a bound card. The adapter entry becomes the activity's selectedCard, and its
 * bank, number, agreement and type fields are copied into WithdrawCardsActivity.gestureParams.
 * Message 2 to the handler then opens the amount input screen.
 */
package com.brarivio.pay.sdk.activity.withdraw;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

final class WithdrawCardItemClickListener implements AdapterView.OnItemClickListener {
	
	final WithdrawCardsActivity activity;
	
	WithdrawCardItemClickListener(WithdrawCardsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		
		activity.selectedCard = (Map) activity.cardAdapter.getEntry(position);
		// Each key read here is one that loadCards puts into every entry. A null value under any
		// of them makes toString throw.
		String cardType = activity.selectedCard.get("CRDTYP").toString();

		String bankCardNo = activity.selectedCard.get("BNKNO").toString();
		String agreementNo = activity.selectedCard.get("AGRNO").toString();
		String bankName = activity.selectedCard.get("BNKNM").toString();
		WithdrawCardsActivity.gestureParams.putString("CRDTYP", cardType);
		WithdrawCardsActivity.gestureParams.putString("BNKNO", bankCardNo);
		WithdrawCardsActivity.gestureParams.putString("BNKNM", bankName);
		WithdrawCardsActivity.gestureParams.putString("CRDNO", activity.selectedCard.get("CRDNO").toString());
		WithdrawCardsActivity.gestureParams.putString("AGRNO", agreementNo);
		// MONEYLIMIT and DEALTYPE both receive the same literal, the card activity's class name.
		WithdrawCardsActivity.gestureParams.putString("MONEYLIMIT", "WithdrawCardsActivity");
		WithdrawCardsActivity.gestureParams.putString("DEALTYPE", "WithdrawCardsActivity");
		
		// The next screen is started through the handler. WithdrawCardsHandler maps 2 to
		// WithdrawInputMoneyActivity with request code 3.
		activity.handler.sendEmptyMessage(2);
	}
}
