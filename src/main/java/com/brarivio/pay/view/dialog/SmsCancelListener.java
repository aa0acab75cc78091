/*
 * Click handler that dismisses the SMS code dialog when its cancel button is tapped.
 */
package com.brarivio.pay.view.dialog;

import android.view.View;

final class SmsCancelListener implements View.OnClickListener {
    final SmsCodeDialog dialog;

    SmsCancelListener(SmsCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
