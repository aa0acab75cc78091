/*
 * Confirms a card deletion from the delete dialog: each instance is bound to one card when built,
 * closes deleteDialog and then asks the activity to delete that card.
 */
package com.brarivio.pay.activity.creditcard;

import android.view.View;

import com.brarivio.pay.encrypt.CreditCardModle;

final class CardDeleteClickListener  implements View.OnClickListener {
	
	final ManageCreditCardActivity activity;
	private final CreditCardModle card;
	
	CardDeleteClickListener(ManageCreditCardActivity activity, CreditCardModle card){
		this.activity = activity;
		this.card = card;
	}
	
	@Override
	public final void onClick(View v) {
		activity.deleteDialog.dismiss();
		activity.deleteCard(card);
	}

}
