/*
 * Click handler for TransferActivity whose onClick has an empty body, so a click on the view it is
 * attached to does nothing.
 */
package com.brarivio.pay.activity.transfer;

import android.view.View;

final class EmptyClickListener implements android.view.View.OnClickListener
{

    EmptyClickListener(TransferActivity activity)
    {
        super();
        this.activity = activity;
    }

    public final void onClick(View view)
    {
    }

    final TransferActivity activity;
}
