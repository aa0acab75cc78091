package com.brarivio.pay.activity.cards;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brarivio.pay.http.response.BankItem;

/**
 * Returns the tapped bank with result 15: BankNo and crdTyp.
 */
final class BankLogoItemClickListener implements AdapterView.OnItemClickListener {

	final BankLogoActivity activity;

	BankLogoItemClickListener(BankLogoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		BankItem item = activity.bankAdapter.getItem(position);
		activity.selectedBank = item.bankName;
		Intent intent = new Intent();
		intent.putExtra("BankNo", item.bankNo);
		intent.putExtra("crdTyp", item.cardType);
		activity.setResult(15, intent);
		activity.finish();
	}
}
