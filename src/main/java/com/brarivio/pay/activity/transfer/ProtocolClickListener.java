/*
 * Opens HtmlProtocolActivity from TransferActivity, passing Integer 8 under the TO_HTML key and
 * false as the last argument of openPageWithExtras.
 */
package com.brarivio.pay.activity.transfer;

import android.view.View;

final class ProtocolClickListener implements android.view.View.OnClickListener
{

    ProtocolClickListener(TransferActivity activity)
    {
        super();
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        activity.openPageWithExtras(com.brarivio.pay.activity.html.HtmlProtocolActivity.class, "TO_HTML", Integer.valueOf(8), false);
    }

    final TransferActivity activity;
}
