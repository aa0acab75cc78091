/*
 * Click handler that opens the card-authorisation binding page for a result with request code 200,
 * passing along the repayment-way screen's shared extras bundle.
 */
package com.brarivio.pay.activity.creditcard;

import android.view.View;

import com.brarivio.pay.activity.cards.AuthBindCardActivity_;

final class AddCardClickListener2 implements View.OnClickListener {

    final RepaymentWayListActivity activity;

    AddCardClickListener2(RepaymentWayListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.openPageForResult(AuthBindCardActivity_.class, null, activity.extras, 200);
    }

}
