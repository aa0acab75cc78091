/*
 * Caches the text views and the item, sale and amount layouts of one MobileAmountAdapter row, with
 * a reference to that adapter.
 */
package com.brarivio.pay.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class MobileAmountViewHolder {
	TextView textWaiting;
	TextView textAmount;
	TextView textCarrier;
	LinearLayout amountLayout;
	LinearLayout saleLayout;
	RelativeLayout itemLayout;

	MobileAmountViewHolder(MobileAmountAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	final MobileAmountAdapter adapter;
}
