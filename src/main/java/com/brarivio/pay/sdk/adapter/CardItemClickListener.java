/*
 * This is the click handler for a card row's right-hand text. It keeps the position captured when
 * BankCardAdapter binds that row, and acts only when the adapter has a listener set.
 */
package com.brarivio.pay.sdk.adapter;

import android.view.View;

final class CardItemClickListener implements View.OnClickListener {

	final BankCardAdapter adapter;
	
	private final int position;
	
	CardItemClickListener(BankCardAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		if (this.adapter.listener != null) {
			CardActionListener listener = this.adapter.listener;
			int which = this.position;
		}
	}

}
