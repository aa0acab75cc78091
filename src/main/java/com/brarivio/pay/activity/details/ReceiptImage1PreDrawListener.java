/*
 * Pre-draw hook that scales drawable img_dzd_1 into the activity's statusImage. Pre-draw runs
 * after layout, so the view's size is known. Returning true lets drawing proceed, and the hook
 * stays registered, repeating before each draw pass.
 */
package com.brarivio.pay.activity.details;

import android.view.ViewTreeObserver;

import com.brarivio.pay.R;
import com.brarivio.pay.util.ImageUtil;

final class ReceiptImage1PreDrawListener
        implements ViewTreeObserver.OnPreDrawListener
{
    final BillDetailActivity activity;

    ReceiptImage1PreDrawListener(BillDetailActivity activity)
    { this.activity = activity; }

    @Override
    public final boolean onPreDraw()
    { ImageUtil.scaleResourceToView(this.activity.statusImage, R.drawable.img_dzd_1); return true; }
}
