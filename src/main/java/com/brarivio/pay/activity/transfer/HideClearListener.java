/*
 * Hides TransferActivity's bank info area (4 is View.INVISIBLE) whenever the watched input becomes
 * empty; non-empty text leaves the area as it is.
 */
package com.brarivio.pay.activity.transfer;

import android.text.Editable;

import com.brarivio.pay.callback.TextInputListener;

final class HideClearListener implements TextInputListener
{
    HideClearListener(TransferActivity activity)
    {
        super();
        this.activity = activity;
    }

    public final void onTextChanged(Editable editable)
    {
        if(editable.toString().length() == 0)
        {
            activity.bankLayout.setVisibility(4);
        }
    }

    final TransferActivity activity;
}
