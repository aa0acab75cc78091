/*
 * Opens the img source as a URL and decodes the stream into a drawable on the calling thread. Any
 * exception, or a stream that does not decode, yields null; only a decoded drawable gets its
 * intrinsic size as bounds.
 */
package com.brarivio.pay.sdk.base;

import android.graphics.drawable.Drawable;
import android.text.Html;

import java.io.InputStream;
import java.net.URL;

final class RemoteImageGetter implements Html.ImageGetter {

    final BaseActivity activity;

    RemoteImageGetter(final BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Drawable getDrawable(final String source) {
        Drawable drawable = null;

        try (InputStream stream = new URL(source).openStream()) {
            drawable = Drawable.createFromStream(stream, "");
        } catch (final Exception e) {
            return drawable;
        }

        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }
}
