/*
 * Click handler that turns selection off on boundAdapter at selectedPosition, the same call
 * ItemClickToggleListener makes for row taps.
 */
package com.brarivio.pay.activity.cards;

import android.view.View;

final class ListToggleClickListener
    implements android.view.View.OnClickListener {

    final BankCardsActivity activity;

    ListToggleClickListener(BankCardsActivity bankcardsactivity) {
        activity = bankcardsactivity;
    }

    @Override
    public final void onClick(View view) {
    	activity.boundAdapter.setSelectable(false, activity.selectedPosition);
    }
}
