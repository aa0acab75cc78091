/*
 * Dialog button listener that only dismisses the clicked dialog; IntegralMallActivity uses it for
 * the confirm button of its not-open notice.
 */
package com.brarivio.pay.activity.integral_mall;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    final IntegralMallActivity activity;

    DismissDialogListener(IntegralMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
