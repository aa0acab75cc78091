/*
 * Forwards a tap on a bank card badge to the owning adapter's listener with the position captured
 * at bind time, and does nothing when no listener is set.
 */
package com.brarivio.pay.adapter;

import android.view.View;

final class BankCardClickListener implements View.OnClickListener {
	
	final BankCardAdapter owner;
	private final int position;

	BankCardClickListener(BankCardAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}
	
	@Override
	public final void onClick(final View v) {
		if (owner.listener != null) {
			owner.listener.onItemSelected(position);
		}
	}
	
}
