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
     * Submits the account transfer: the payee is looked up first, then the password dialog opens.
     */
    public final void onCountdownStarted()
    {
    	activity.submitToAccount();
    }

    final TransferActivity activity;
}
