package com.brarivio.pay.activity.transfer;

import com.brarivio.pay.view.CountdownCallback;

final class ConfirmDialogListener implements CountdownCallback
{
    ConfirmDialogListener(TransferActivity activity)
    {
        super();
        this.activity = activity;
    }

    /**
     * The password dialog is shown before confirmTransfer runs.
     */
    public final void onCountdownStarted()
    {
    	activity.showPasswordDialog();
    	activity.confirmTransfer();
    }

    final TransferActivity activity;
}
