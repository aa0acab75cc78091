/*
 * One queued download: its URL, the callback to notify and the bitmap the worker fills in.
 */
package com.brarivio.pay.sdk.util;

import android.graphics.Bitmap;

final class LoadTask {

    String url;
    BitmapCallback callback;
    Bitmap bitmap;
    
    final ImageLoader loader;

    LoadTask(ImageLoader imageLoader) {
        loader = imageLoader;
    }

    @Override
	public final boolean equals(Object o) {
        LoadTask t = (LoadTask)o;
        return t.url.equals(url);
    }

}
