/*
 * Bridges a row's delete icon to the adapter's CardDeleteListener. The card is bound when the row
 * is drawn, while the listener is read at click time. As a result, a listener set after binding
 * still receives the click, and a null listener makes the click do nothing.
 */
package com.brarivio.pay.adapter;

import android.view.View;

import com.brarivio.pay.encrypt.CreditCardModle;

final class DeleteClickListener implements
		android.view.View.OnClickListener {
	final CreditCardAdapter adapter;
	private final CreditCardModle card;

	DeleteClickListener(CreditCardAdapter adapter, CreditCardModle card) {
		this.adapter = adapter;
		this.card = card;
	}

	@Override
	public void onClick(View v) {
		// 调用删除接口
		if (adapter.listener != null) {
			adapter.listener.onCardDelete(card);
		}
	}	
}
