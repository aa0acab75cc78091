/*
 * Reads an Html img source as a numeric drawable resource id of the activity and bounds the
 * drawable to its intrinsic size; a non-numeric source makes parseInt throw NumberFormatException.
 */
package com.brarivio.pay.sdk.base;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class LocalImageGetter implements Html.ImageGetter {

    final BaseActivity activity;

    LocalImageGetter(final BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("deprecation")
    public final Drawable getDrawable(final String source) {
        final int id = Integer.parseInt(source);
        final Drawable drawable = activity.getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
