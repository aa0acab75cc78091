/*
 * Caches a transfer contact row's avatar, name and number views for TransferContactsAdapter.
 */
package com.brarivio.pay.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class TransferContactViewHolder {
	public ImageView headImage; // 联系人头像
	public TextView nameView; // 名字
	public TextView numberView; // 号码
}
