package com.brarivio.pay.activity.balance_of_finance;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a carousel figure opens the records on the profit tab.
 */
final class CarouselItemClickListener implements AdapterView.OnItemClickListener {
	final BangYingBaoActivity activity;

	CarouselItemClickListener(BangYingBaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.extras.putString("JUMPINTENT", "profit");
		activity.openPageForResult(TransferRecordOfBybActivity.class, "", activity.extras, 102);
	}
}
