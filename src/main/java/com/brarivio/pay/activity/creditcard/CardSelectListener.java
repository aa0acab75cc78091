/*
 * Passes each delete request from the card adapter, with its card, to the activity's
 * showDeleteDialog rather than deleting directly.
 */
package com.brarivio.pay.activity.creditcard;

import com.brarivio.pay.adapter.CardDeleteListener;
import com.brarivio.pay.encrypt.CreditCardModle;

final class CardSelectListener  implements CardDeleteListener {
	
	final ManageCreditCardActivity activity;
	
	CardSelectListener(ManageCreditCardActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onCardDelete(CreditCardModle card) {
		activity.showDeleteDialog(card);
		
	}

}
