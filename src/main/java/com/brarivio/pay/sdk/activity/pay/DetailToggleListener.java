/*
 * Toggles the payment detail section on each click by flipping the activity's shared
 * detailExpanded flag; expanding also calls refreshInfo so the reopened section shows current
 * session and balance values.
 */
package com.brarivio.pay.sdk.activity.pay;

import android.view.View;
import android.widget.LinearLayout;

final class DetailToggleListener implements View.OnClickListener {
    private final LinearLayout detailLayout;
    final PaymentInfoActivity activity;

    DetailToggleListener(PaymentInfoActivity activity, LinearLayout detailLayout) {
        this.activity = activity;
        this.detailLayout = detailLayout;
    }

    @Override
    public final void onClick(View v) {
        // detailExpanded starts as true in PaymentInfoActivity, so the first click hides the
        // section.
        if (activity.detailExpanded) {
            detailLayout.setVisibility(View.GONE);
            activity.detailExpanded = false;
        } else {
            detailLayout.setVisibility(View.VISIBLE);
            activity.detailExpanded = true;
            activity.refreshInfo();
        }
    }
}
