/*
 * Runs messages for TransferContactsActivity. Code 0 calls loadCardContacts, and code 1 shows
 * either the empty placeholder or the contact list. Any other code is ignored.
 */
package com.brarivio.pay.activity.transfer;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class ContactsHandler extends Handler {

	final TransferContactsActivity activity;

	ContactsHandler(TransferContactsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.loadCardContacts();
			break;
		case 1:
			// The placeholder appears only when hasCards and contactsCount are both 0. Otherwise
			// every entry of activity.contacts is appended to the adapter, so a second code-1
			// message appends the same entries again.
			if (activity.hasCards == 0 && activity.contactsCount == 0) {
				activity.contactsInfoLayout.setVisibility(View.VISIBLE);
				activity.contactsList.setVisibility(View.GONE);
				// 加载为空提示
			} else {
				activity.contactsInfoLayout.setVisibility(View.GONE);
				activity.contactsList.setVisibility(View.VISIBLE);
				for (int i = 0; i < activity.contacts.size(); i++) {
					activity.contactsAdapter.addContact(activity.contacts
							.get(i));
				}
			}
			break;
		default:
			break;

		}
	}

}
