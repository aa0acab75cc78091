/*
 * Caches one card row's icon and text views for CreditPaywayAdapter.
 */
package com.brarivio.pay.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class CreditPaywayViewHolder {
	ImageView bankIcon; // 银行图标
	TextView nameView; // 银行名称
	TextView limitView; // 卡号尾号
}
