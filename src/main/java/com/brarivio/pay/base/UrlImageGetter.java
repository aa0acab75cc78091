/*
 * Html image getter that downloads the img source URL and decodes it into a drawable bounded to
 * its intrinsic size.
 */
package com.brarivio.pay.base;

import android.graphics.drawable.Drawable;
import android.text.Html;

import java.io.InputStream;
import java.net.URL;

/**
 * Html加载web内容
 * 
 */
final class UrlImageGetter implements Html.ImageGetter {
	final BaseActivity activity;

	UrlImageGetter(BaseActivity outer) {
		activity = outer;
	}

	@Override
	public final Drawable getDrawable(String source) {
		Drawable d = null;
		InputStream in = null;
		// Any failure returns null, and the finally block closes the stream in either case.
		try {
			in = new URL(source).openStream();
			d = Drawable.createFromStream(in, "");
		} catch (Exception e) {
			return d;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception ignored) {
				}
			}
		}
		if (d != null) {
			d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		}
		return d;

	}
};
