/*
 * Click handler for SalWithdrawNoCardActivity. It opens AuthBindCardActivity_ with that activity's
 * current extras under request code 200, so the result returns to that activity's
 * onActivityResult.
 */
package com.brarivio.pay.activity.salwithdraw;

import android.view.View;

final class NoCardClickListener implements android.view.View.OnClickListener
{
    NoCardClickListener(SalWithdrawNoCardActivity activity)
    {
        super();
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        activity.openPageForResult(com.brarivio.pay.activity.cards.AuthBindCardActivity_.class, null, activity.extras, 200);
    }

    final SalWithdrawNoCardActivity activity;
}
