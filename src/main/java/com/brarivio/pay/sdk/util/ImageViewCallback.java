/*
 * Applies a finished download to an ImageView on the handler's thread. It shows the bitmap only
 * while the view's tag still names that URL, and shows the default drawable otherwise, including
 * when the bitmap is null.
 */
package com.brarivio.pay.sdk.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class ImageViewCallback implements BitmapCallback {

    final ImageLoader loader;
    private final ImageView _imageView;
    private final int _defaultDrawableId;

    ImageViewCallback(ImageLoader imageLoader, ImageView imageView, int defaultDrawableId) {
        loader = imageLoader;
        _imageView = imageView;
        _defaultDrawableId = defaultDrawableId;
    }

    @Override
	public final void onBitmapLoaded(String url, Bitmap bitmap) {
        if ((bitmap != null)) {
            String _urlString = _imageView.getTag().toString();
            if (url.equals(_urlString)) {
                _imageView.setImageBitmap(bitmap);
            } else {
                _imageView.setImageResource(_defaultDrawableId);
            }
        } else {
            _imageView.setImageResource(_defaultDrawableId);
        }
    }

}
