package com.brarivio.pay.activity.airticket;

import com.brarivio.pay.R;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.view.CountdownCallback;

/**
 * Checks the amount. The app has no air-ticket payment call (the live air-ticket entry is the HTML
 * page), so a valid amount only shows the not-open toast.
 */
final class PayButtonCallback implements CountdownCallback {
    final AirTicketPayActivity activity;

    PayButtonCallback(AirTicketPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCountdownStarted() {
        activity.closeKeyboard();
        String amount = activity.amountEdit.getText().toString();
        if (StringUtils2.isEmpty(amount)) {
            activity.showToastResId(R.string.ERROR_AMOUNT_NULL);
        } else if (StringUtils2.isBlankOrZero(amount)) {
            activity.showToastResId(R.string.ERROR_AMOUNT_0);
        } else {
            activity.showToastResId(R.string.TOAST_NOT_OPEN);
        }
    }
}
