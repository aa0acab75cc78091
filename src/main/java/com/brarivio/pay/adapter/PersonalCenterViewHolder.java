/*
 * Holds the views of one personal center row, filled once per inflated row and stored as its tag.
 */
package com.brarivio.pay.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 列表项的控件
 */
final class PersonalCenterViewHolder {
	TextView title;
	TextView info;
	ImageView icon;
	ImageView markIcon;
	ImageView newBadge;
	final PersonalCenterAdapter adapter;
	PersonalCenterViewHolder(PersonalCenterAdapter adapter){
		this.adapter = adapter;
	}
}
