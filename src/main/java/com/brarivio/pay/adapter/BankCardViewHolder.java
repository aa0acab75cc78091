/*
 * Holds the views of one row in BankCardMsgAdapter, found once when the row is inflated.
 */
package com.brarivio.pay.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holder
 */
final class BankCardViewHolder {
	ImageView logo;
	TextView cardLast;
	TextView bankName;
	LinearLayout logoLayout;
	final BankCardMsgAdapter adapter;
	BankCardViewHolder(BankCardMsgAdapter adapter){
		this.adapter = adapter;
	}
}
