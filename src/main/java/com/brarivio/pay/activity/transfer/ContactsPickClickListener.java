/*
 * Opens TransferContactsActivity under request code 8 with personalCenter "0" and contactsCard
 * "0". That page then loads account contacts, fills its adapter directly and returns the pick
 * through setResult instead of opening TransferActivity.
 */
package com.brarivio.pay.activity.transfer;

import android.view.View;

final class ContactsPickClickListener implements android.view.View.OnClickListener
{

    ContactsPickClickListener(TransferActivity activity)
    {
        super();
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        activity.extras.putString("personalCenter", "0");
        activity.extras.putString("contactsCard", "0");
        activity.openPageForResult(com.brarivio.pay.activity.transfer.TransferContactsActivity.class, null, activity.extras, 8);
    }

    final TransferActivity activity;
}
