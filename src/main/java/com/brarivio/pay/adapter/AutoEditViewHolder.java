/*
 * Caches the two text views of one phone dropdown row so that recycled rows can skip the lookups.
 */
package com.brarivio.pay.adapter;

import android.widget.TextView;

/**
 * 列表项的控件
 */
final class AutoEditViewHolder {
	TextView numberText;
	TextView nameText;
	final AutoEditAdapter adapter;
	AutoEditViewHolder(AutoEditAdapter adapter){
		this.adapter = adapter;
	}
}
