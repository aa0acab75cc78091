/*
 * Places the page indicator just below the advert image, centred horizontally, once layout has
 * given the image its position.
 */
package com.brarivio.pay.activity.main;

import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * 重绘指示灯
 */
final class AdvertLayoutListener
        implements ViewTreeObserver.OnPreDrawListener {
    final WealthAdvert advert;
    private final ImageView imageView;

    AdvertLayoutListener(WealthAdvert advert, ImageView imageView) {
        this.advert = advert;
        this.imageView = imageView;
    }

    @Override
    public boolean onPreDraw() {
        // introSeen makes this run once, and later pre-draws skip it while the flag stays true.
        // Example: image top 40 and height 300 give topMargin 340, the image's bottom edge.
        if (!advert.introSeen) {
            int height = imageView.getHeight();
            int top = imageView.getTop();
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.topMargin = height + top;
            advert.indicatorLayout.setLayoutParams(layoutParams);
            advert.introSeen = true;
        }
        // Returning true lets the frame draw.
        return true;
    }

}
