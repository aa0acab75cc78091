/*
 * Completion listener for BankCardsActivity that redraws the unbound-card list by calling
 * notifyDataSetChanged on unboundAdapter once the watched operation completes.
 */
package com.brarivio.pay.activity.cards;

import com.brarivio.pay.view.OnCompletedListener;

final class AdapterRefreshListener implements OnCompletedListener {
    final BankCardsActivity activity;

    AdapterRefreshListener(BankCardsActivity bankcardsactivity) {
        activity = bankcardsactivity;
    }

    @Override
    public final void onCompleted() {
        activity.unboundAdapter.notifyDataSetChanged();
    }
}
