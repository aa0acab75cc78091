/*
 * Receives a loaded bitmap, or null after a failed download, together with its URL.
 */
package com.brarivio.pay.sdk.util;

import android.graphics.Bitmap;

public interface BitmapCallback  {

    public abstract void onBitmapLoaded(String imageUrl, Bitmap mBmp);

}
