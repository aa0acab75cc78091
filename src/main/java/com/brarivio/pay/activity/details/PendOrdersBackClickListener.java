package com.brarivio.pay.activity.details;

import android.view.View;

/**
 * The back text closes the pending-order detail.
 */
final class PendOrdersBackClickListener implements View.OnClickListener {
    final DetailsPendOrdersQueryActivity activity;

    PendOrdersBackClickListener(DetailsPendOrdersQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
