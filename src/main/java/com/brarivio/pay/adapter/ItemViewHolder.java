/*
 * Caches the title, subtitle, icon, badge and two container views of one row, plus a reference to
 * the BankCardAdapter passed in.
 */
package com.brarivio.pay.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ItemViewHolder {
    TextView title;
    TextView subtitle;
    ImageView icon;
    ImageView badge;    
    RelativeLayout subContainer;
    RelativeLayout container;
    
    ItemViewHolder(BankCardAdapter adapter) {
    	this.adapter = adapter;
    }
    
    final BankCardAdapter adapter;
}
