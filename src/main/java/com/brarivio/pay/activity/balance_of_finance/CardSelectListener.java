/*
 * Turns a tap on a card row into this screen's result. The row's map is stored in params, and five
 * of its entries are copied into extras under the same keys. The activity then finishes with
 * result code 101, with resultIntent carrying those extras.
 */
package com.brarivio.pay.activity.balance_of_finance;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

final class CardSelectListener implements android.widget.AdapterView.OnItemClickListener {

	final BoF_SelectChengoverTypActivity activity;

	CardSelectListener(BoF_SelectChengoverTypActivity activity) {
		this.activity = activity;
	}

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        activity.params = (Map)activity.cardAdapter.getItemAt(i);
        // Each of the five keys must be present, because a missing entry gives null and toString
        // throws before any result is set.
        String cardType = activity.params.get("CRDTYP").toString();
        String bankNo = activity.params.get("BNKNO").toString();
        String cardNoLast = activity.params.get("CRDNOLAST").toString();
        String agreementNo = activity.params.get("AGRNO").toString();
        String bankName = activity.params.get("BNKNM").toString();
        activity.extras.putString("CRDTYP", cardType);
        activity.extras.putString("BNKNO", bankNo);
        activity.extras.putString("BNKNM", bankName);
        activity.extras.putString("CRDNOLAST", cardNoLast);
        activity.extras.putString("AGRNO", agreementNo);
        activity.resultIntent.putExtras(activity.extras);
        activity.setResult(101, activity.resultIntent);
        activity.finish();
    }
}
