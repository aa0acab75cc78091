/*
 * Handles the button of the camera-error dialog: it cancels the dialog and then finishes the
 * capture activity, so the user leaves a scanner whose camera could not be opened.
 */
package com.brarivio.pay.activity.codescan;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
    final MipcaActivityCapture activity;

    CancelDialogListener(MipcaActivityCapture activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        this.activity.finish();
    }
}
