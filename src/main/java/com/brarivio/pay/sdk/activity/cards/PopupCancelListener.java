/*
 * Cancel button of the SMS popup. It dismisses a showing popup and clears popupShowing so
 * showSmsPopup can build a new one. If the popup is already gone, the flag is left as it is.
 */
package com.brarivio.pay.sdk.activity.cards;

import android.view.View;
import android.view.View.OnClickListener;

final class PopupCancelListener implements OnClickListener {

    final AuthBindCardActivity activity;

    PopupCancelListener(AuthBindCardActivity authBindCardActivity) {
        super();
        activity = authBindCardActivity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.smsPopup.isShowing()) {
            activity.smsPopup.dismiss();
            activity.popupShowing = false;
        }
    }
}
