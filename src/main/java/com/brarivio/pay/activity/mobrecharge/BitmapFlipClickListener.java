/*
 * Toggles a collapsible layout on each click and turns the activity's arrow image upside down to
 * match. The rotated copy is written back to both the image view and the activity field, so the
 * next click rotates from the new orientation.
 */
package com.brarivio.pay.activity.mobrecharge;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.widget.LinearLayout;

final class BitmapFlipClickListener implements View.OnClickListener {

    final MobOrderConfirmActivity activity;
    private final LinearLayout layout;

    BitmapFlipClickListener(final MobOrderConfirmActivity mobOrderConfirmActivity, LinearLayout ll) {
        activity = mobOrderConfirmActivity;
        layout = ll;
    }

    @Override
    public final void onClick(final View v) {
        Bitmap b = activity.arrowBitmap;
        if (b != null) {
            final Matrix m = new Matrix();
            m.setRotate(180.0f, b.getWidth() / 2, b.getHeight() / 2);
            // The rotation is about the bitmap's centre, so the copy keeps the same size. The old
            // bitmap is recycled once the copy exists.
            final Bitmap bm = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true);
            if (b != null) {
                b.recycle();
            }
            b = bm;
        }

        // When no bitmap is stored, null is set on the image view and kept in the field.
        activity.arrowImage.setImageBitmap(b);
        activity.arrowBitmap = b;

        if (layout.getVisibility() == View.GONE) {
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
    }

}
