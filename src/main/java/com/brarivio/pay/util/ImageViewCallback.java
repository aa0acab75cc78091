/*
 * Applies a finished download to one ImageView, optionally rounded, falling back to a placeholder
 * resource.
 */
package com.brarivio.pay.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class ImageViewCallback implements BitmapCallback {
    private final ImageView imageView;

    private final boolean roundCorners;

    private final int placeholderRes;
    
    final ImageLoader loader;
    
    /**
     * 构造图片加载回调
     * 
     * @param imageView
     *            Image View
     * @param roundCorners
     *            是否需要圆角
     * @param placeholderRes
     *            资源ID
     */
    ImageViewCallback(ImageLoader _loader, ImageView imageView, boolean roundCorners,
            int placeholderRes) {
        loader=_loader;
        this.imageView = imageView;
        this.roundCorners = roundCorners;
        this.placeholderRes = placeholderRes;
    }

    @Override
    public final void onBitmapLoaded(String url, Bitmap bitmap) {
        if (bitmap != null) {
            // The view must carry a tag; displayImage sets it to the requested file name before
            // loading.
            String tag = imageView.getTag().toString();

            // A different tag means the view now waits for another image, so this bitmap is not
            // shown there.
            if (url.equals(tag)) {
                Bitmap b = bitmap;

                if (roundCorners)
                    b = ImageUtil.toRoundBitmap(bitmap);

                imageView.setImageBitmap(b);
            } else {
                imageView.setImageResource(placeholderRes);
            }
        } else {
            // A null bitmap, such as from a failed download, shows the placeholder.
            imageView.setImageResource(placeholderRes);
        }
    }
}
