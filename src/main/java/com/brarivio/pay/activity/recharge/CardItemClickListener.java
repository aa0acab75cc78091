/*
 * Returns the tapped card to the page that opened this list. The row's map is kept as the
 * activity's cardMap, six of its fields are copied into an Intent under the same keys, and the
 * activity finishes with result code 201.
 */
package com.brarivio.pay.activity.recharge;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

final class CardItemClickListener implements AdapterView.OnItemClickListener {
	final RechargeCardsActivity activity;

	CardItemClickListener(final RechargeCardsActivity rechargecardsactivity) {
		super();
		activity = rechargecardsactivity;
	}

	@Override
	public final void onItemClick(final AdapterView<?> adapterview,
			final View view, final int i, final long l) {
		activity.cardMap = (Map) activity.adapter.getItemAt(i);
		// Every key must be present with a non-null value, because toString is called on each
		// lookup.
		final String cardType = activity.cardMap.get("CRDTYP").toString();
		final String bankNo = activity.cardMap.get("BNKNO").toString();
		final String cardNoLast = activity.cardMap.get("CRDNOLAST").toString();
		final String agreementNo = activity.cardMap.get("AGRNO").toString();
		final String bankName = activity.cardMap.get("BNKNM").toString();
		final String cardNo = activity.cardMap.get("CRDNO").toString();
		final Intent intent = new Intent();
		intent.putExtra("CRDTYP", cardType);
		intent.putExtra("BNKNO", bankNo);
		intent.putExtra("BNKNM", bankName);
		intent.putExtra("CRDNOLAST", cardNoLast);
		intent.putExtra("AGRNO", agreementNo);
		intent.putExtra("CRDNO", cardNo);
		// The opener must check for result 201. ChooseCardClickListener opens this page with
		// request code 200.
		activity.setResult(201, intent);
		activity.finish();
	}
}
