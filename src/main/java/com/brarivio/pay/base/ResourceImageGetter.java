/*
 * Html image getter that reads the img source as a numeric drawable resource ID and returns that
 * drawable at its intrinsic size.
 */
package com.brarivio.pay.base;

import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * Html加载资源图片内容
 * 
 */
final class ResourceImageGetter implements Html.ImageGetter {
	final BaseActivity activity;

	ResourceImageGetter(BaseActivity outer) {
		activity = outer;
	}

	@Override
	public final Drawable getDrawable(String source) {
		// A source that is not a number throws NumberFormatException.
		int id = Integer.parseInt(source);
		Drawable d = activity.getResources().getDrawable(id);
		d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		return d;

	}
};
