/*
 * Callback given to the insufficient-balance popup's OK button in PaymentInfoActivity.onClick; a
 * valid click dismisses that popup if it is still showing, and the payment screen stays open.
 */
package com.brarivio.pay.sdk.activity.pay;

import android.widget.PopupWindow;

import com.brarivio.pay.sdk.view.ClickCallback;

final class PopupDismissListener implements ClickCallback {
    final PaymentInfoActivity activity;
    private final PopupWindow popup;

    PopupDismissListener(PaymentInfoActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public final void onValidClick() {
        if (popup.isShowing()) {
            popup.dismiss();
        }
    }
}
