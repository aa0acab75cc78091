/*
 * Caches one account row's name text and radio button, so recycled rows skip findViewById. It is
 * stored in the row view's tag.
 */
package com.brarivio.pay.sdk.adapter;

import android.widget.RadioButton;
import android.widget.TextView;

final class AccountViewHolder {

	@SuppressWarnings("unused")
	final AccountAdapter adapter;

	AccountViewHolder(AccountAdapter adapter) {
		this.adapter = adapter;
	}

	TextView nameView;

	RadioButton selectedView;

}
