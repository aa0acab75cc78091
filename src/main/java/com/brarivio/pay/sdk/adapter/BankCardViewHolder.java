/*
 * Caches one card row's logo, name label, left and right panels and right-hand text, so recycled
 * rows skip lookups.
 */
package com.brarivio.pay.sdk.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class BankCardViewHolder {
	
	@SuppressWarnings("unused")
	final BankCardAdapter adapter;
	
	BankCardViewHolder(BankCardAdapter adapter) {
		this.adapter = adapter;
	}

	TextView bankName;

	ImageView bankIcon;

	RelativeLayout leftLayout;

	RelativeLayout rightLayout;

	TextView rightText;
}
