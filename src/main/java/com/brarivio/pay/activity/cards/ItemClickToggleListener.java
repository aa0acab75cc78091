/*
 * List click handler that ignores the tapped row and turns selection off on boundAdapter, passing
 * the stored selectedPosition rather than the tapped index.
 */
package com.brarivio.pay.activity.cards;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickToggleListener
    implements android.widget.AdapterView.OnItemClickListener {

    final BankCardsActivity activity;

    ItemClickToggleListener(BankCardsActivity bankcardsactivity) {
        activity = bankcardsactivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
    	activity.boundAdapter.setSelectable(false, activity.selectedPosition);
    }
}
