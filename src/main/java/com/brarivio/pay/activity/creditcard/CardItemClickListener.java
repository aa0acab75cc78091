/*
 * Handles a tap on a card row: it clears any long-press selection and stores the tapped card in
 * the activity's shared extras under "CREDITCARD", the key NewCreditCardRepaymentActivity reads in
 * onCreate. It then opens that page with request code 0xc8.
 */
package com.brarivio.pay.activity.creditcard;

import android.view.View;
import android.widget.AdapterView;

import com.brarivio.pay.encrypt.CreditCardModle;

final class CardItemClickListener  implements AdapterView.OnItemClickListener {
	
	final ManageCreditCardActivity activity;
	
	CardItemClickListener(ManageCreditCardActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.cardAdapter.clearSelection();
		CreditCardModle card = (CreditCardModle) activity.cardAdapter.getItem(position);
		activity.extras.putSerializable("CREDITCARD", card);
		activity.openPageForResult(NewCreditCardRepaymentActivity.class, null, activity.extras, 0xc8);
	}

}
