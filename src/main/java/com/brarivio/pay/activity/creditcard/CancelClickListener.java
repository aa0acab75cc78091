package com.brarivio.pay.activity.creditcard;

import android.view.View;

/**
 * Closes the password page without a result.
 */
final class CancelClickListener implements View.OnClickListener {
    final RepaymentInputPassActivity activity;

    CancelClickListener(RepaymentInputPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
