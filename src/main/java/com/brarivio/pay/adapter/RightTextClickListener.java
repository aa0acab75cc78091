package com.brarivio.pay.adapter;

import android.view.View;

/**
 * The right-hand text of a compact card row. The adapter's ItemSelectListener declares no
 * callback, so a tap has nothing to report.
 */
final class RightTextClickListener implements View.OnClickListener {
	final BankCardListAdapter adapter;
	final int position;

	RightTextClickListener(BankCardListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
	}
}
