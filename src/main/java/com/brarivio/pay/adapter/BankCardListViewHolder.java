/*
 * Holds the views of one bank card row, found once at inflation and reused when the row is
 * recycled.
 */
package com.brarivio.pay.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holder
 */
final class BankCardListViewHolder {
	ImageView logo;
	TextView cardNumber;
	TextView bankName;
	TextView rightText;
	// UI Left Panel
	RelativeLayout leftPanel;
	RelativeLayout rightPanel;
	
	/**
	 * Hidden on the last row and shown on every other row.
	 */
	View divider;
	final BankCardListAdapter adapter;
	BankCardListViewHolder(BankCardListAdapter adapter){
		this.adapter = adapter;
	}
}
