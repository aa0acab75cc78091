/*
 * Sends a click on the add-contact control to one of two screens, chosen by the host activity's
 * relationFlag, and passes the activity's extras with a request code for each target.
 */
package com.brarivio.pay.activity.transfer;

import android.view.View;

import com.brarivio.pay.AtyContacts;
import com.brarivio.pay.activity.cards.AuthBindCardActivity_;

final class AddContactClickListener implements View.OnClickListener {

	final TransferContactsActivity activity;

	AddContactClickListener(TransferContactsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Any flag other than "00" or "01", including null, opens AtyContacts with request code
		// 200; either of those two values opens AuthBindCardActivity_ with code 14.
		if (!"00".equals(activity.relationFlag)
				&& !"01".equals(activity.relationFlag)) {
			activity.openPageForResult(AtyContacts.class, null,
					activity.extras, 200);
		} else {
			activity.openPageForResult(AuthBindCardActivity_.class, null,
					activity.extras, 14);
		}
	}

}
