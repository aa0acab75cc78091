/*
 * Handles a tap on a card in SalWithdrawCardsActivity. It keeps the tapped card's map as
 * selectedCard, copies its six fields into the shared extras bundle, and posts message 2 so that
 * CardsHandler opens the amount screen with those extras. SalWithdrawActivity later reads AGRNO,
 * CRDNO, BNKNM and CRDNOLAST from the bundle.
 */
package com.brarivio.pay.activity.salwithdraw;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

final class CardItemClickListener implements AdapterView.OnItemClickListener {
    final SalWithdrawCardsActivity activity;

	CardItemClickListener(SalWithdrawCardsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	activity.selectedCard = (Map) activity.cardAdapter.getItemAt(position);//用户选着的借记卡
        activity.extras.putString("CRDTYP", activity.selectedCard.get("CRDTYP").toString());
        activity.extras.putString("BNKNO", activity.selectedCard.get("BNKNO").toString());
        activity.extras.putString("BNKNM", activity.selectedCard.get("BNKNM").toString());
        activity.extras.putString("CRDNO", activity.selectedCard.get("CRDNO").toString());
        activity.extras.putString("CRDNOLAST", activity.selectedCard.get("CRDNOLAST").toString());
        activity.extras.putString("AGRNO", activity.selectedCard.get("AGRNO").toString());
        activity.handler.sendEmptyMessage(2);
	}
}
