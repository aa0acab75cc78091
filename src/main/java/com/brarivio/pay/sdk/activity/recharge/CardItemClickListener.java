/*
 * Turns a tap on a bound card into navigation to the amount page: the tapped row's map becomes the
 * selected card, its five fields are copied into the shared gestureParams bundle, and message 2
 * asks the activity's handler to start that page.
 */
package com.brarivio.pay.sdk.activity.recharge;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

final class CardItemClickListener implements AdapterView.OnItemClickListener {
	final RechargeCardsActivity activity;

	CardItemClickListener(RechargeCardsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes the adapter's entries, each a map built in showCards with these same
		// keys.
		activity.selectedCard = (Map) activity.cardAdapter.getEntry(position);
		String cardType = activity.selectedCard.get("CRDTYP").toString();
		String bankCode = activity.selectedCard.get("BNKNO").toString();
		String cardLast = activity.selectedCard.get("CRDNOLAST")
				.toString();
		String agreementNo = activity.selectedCard.get("AGRNO").toString();
		String bankName = activity.selectedCard.get("BNKNM").toString();

		RechargeCardsActivity.gestureParams.putString("CRDTYP", cardType);
		RechargeCardsActivity.gestureParams.putString("BNKNO", bankCode);
		RechargeCardsActivity.gestureParams.putString("BNKNM", bankName);
		RechargeCardsActivity.gestureParams.putString("CRDNOLAST", cardLast);
		RechargeCardsActivity.gestureParams.putString("AGRNO", agreementNo);
		activity.handler.sendEmptyMessage(2);
	}
}
