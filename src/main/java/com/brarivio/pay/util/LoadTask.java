/*
 * Holds one image request: loadBitmap sets url and callback, LoaderThread fills bitmap, and
 * equality compares only url.
 */
package com.brarivio.pay.util;

import android.graphics.Bitmap;

final class LoadTask {
    String url;

    Bitmap bitmap;

    BitmapCallback callback;

    final ImageLoader loader;

    LoadTask(ImageLoader loader) {
        this.loader=loader;
    }

    @Override
    public final boolean equals(Object o) {
        LoadTask lt = (LoadTask) o;
        return lt.url.equals(url);
    }
}
