/*
 * Click handler that dismisses its transfer popup, installed only when
 * TransferDialog.bindCancelListener is called.
 */
package com.brarivio.pay.view.dialog;

import android.view.View;

final class TransferCancelListener implements View.OnClickListener {
    final TransferDialog dialog;

    TransferCancelListener(TransferDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
