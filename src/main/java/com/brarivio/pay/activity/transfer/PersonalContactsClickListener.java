/*
 * Opens TransferContactsActivity under request code 8 with personalCenter "0" and contactsCard
 * "1". That page then loads bank-card contacts instead of account contacts and returns the chosen
 * one through setResult.
 */
package com.brarivio.pay.activity.transfer;

import android.view.View;

final class PersonalContactsClickListener implements android.view.View.OnClickListener
{

    PersonalContactsClickListener(TransferActivity activity)
    {
        super();
        this.activity = activity;
    }

    public final void onClick(View view)
    {
         activity.extras.putString("personalCenter", "0");
         activity.extras.putString("contactsCard", "1");
         activity.openPageForResult(com.brarivio.pay.activity.transfer.TransferContactsActivity.class, null, activity.extras, 8);
    }

    final TransferActivity activity;

}
