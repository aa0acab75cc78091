/*
 * Holds the views of one credit card row, found once at inflation and reused on recycling.
 */
package com.brarivio.pay.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder
 */
final class CreditCardViewHolder {
	ImageView bankLogo;
	/**
	 * 删除图标
	 */
	ImageView deleteIcon;
	/**
	 * 银行名称
	 */
	TextView bankName;
	/**
	 * 用户名称
	 */
	TextView userName;
	/**
	 * 尾号
	 */
	TextView cardTail;
	/**
	 * 还款日期
	 */
	TextView repayDate;
	
	final CreditCardAdapter adapter;
	CreditCardViewHolder(CreditCardAdapter adapter){
		this.adapter = adapter;
	}
}
