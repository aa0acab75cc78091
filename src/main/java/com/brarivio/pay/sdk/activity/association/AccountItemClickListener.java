/*
 * Keeps at most one account selected. A tap clears every account's flag, flags the tapped one, and
 * refreshes the adapter so the radio buttons redraw. It then records that account as
 * selectedAccount for the next-step button.
 */
package com.brarivio.pay.sdk.activity.association;

import android.view.View;
import android.widget.AdapterView;

import com.brarivio.pay.sdk.entity.Account;

final class AccountItemClickListener implements AdapterView.OnItemClickListener {

	final AccountAssociationActivity activity;

	AccountItemClickListener(AccountAssociationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		for (Account account : this.activity.accounts) {
			account.setSelected(false);
		}
		this.activity.accounts.get(position).setSelected(true);
		this.activity.adapter.notifyDataSetChanged();
		this.activity.selectedAccount = this.activity.accounts.get(position);
	}

}
