package com.brarivio.pay.activity.details;

import android.view.View;

import com.brarivio.pay.R;

/**
 * The app has no call that pays a pending order, so the pay button shows the not-open toast.
 */
final class PendOrdersPayClickListener implements View.OnClickListener {
    final DetailsPendOrdersQueryActivity activity;

    PendOrdersPayClickListener(DetailsPendOrdersQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showToastResId(R.string.TOAST_NOT_OPEN);
    }
}
