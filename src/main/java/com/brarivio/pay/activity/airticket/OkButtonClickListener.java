package com.brarivio.pay.activity.airticket;

import android.view.View;

/**
 * The OK button closes the result page.
 */
final class OkButtonClickListener implements View.OnClickListener {
    final AirTicketResultActivity activity;

    OkButtonClickListener(AirTicketResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
