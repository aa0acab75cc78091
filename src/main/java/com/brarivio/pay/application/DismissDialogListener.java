/*
 * Button listener that only closes the dialog it belongs to; PushMessageHandler attaches it to its
 * confirm button.
 */
package com.brarivio.pay.application;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    final AndroidApplication application;

    DismissDialogListener(AndroidApplication application) {
        super();
        this.application = application;
    }
}
