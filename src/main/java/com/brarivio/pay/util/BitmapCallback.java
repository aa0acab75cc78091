package com.brarivio.pay.util;

import android.graphics.Bitmap;

/**
 * 
 * 读取图片回调接口
 * 
 *
 */
public interface BitmapCallback {
    /**
     * Bitmap在加载后回调
     */
    void onBitmapLoaded(String url, Bitmap bitmap);
}
