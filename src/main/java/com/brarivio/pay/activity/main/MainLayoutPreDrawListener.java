package com.brarivio.pay.activity.main;

import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;

/**
 * 重绘banner和网格
 */
final class MainLayoutPreDrawListener
        implements ViewTreeObserver.OnPreDrawListener {
    final MainActivityHandler handler;

    MainLayoutPreDrawListener(MainActivityHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean onPreDraw() {
        // Setup runs on each pre-draw until layoutDone is true. Returning true lets every frame
        // draw.
        if (!handler.activity.layoutDone) {
            handler.activity.viewHeight = handler.activity.contentView.getMeasuredHeight();
            handler.activity.viewWidth = handler.activity.contentView.getMeasuredWidth();
            if (handler.activity.viewHeight == 0 || handler.activity.viewWidth == 0) {
                // 未测量出尺寸时使用屏幕宽度
                DisplayMetrics metrics = new DisplayMetrics();
                handler.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                handler.activity.viewHeight =
                        handler.activity.viewWidth = metrics.widthPixels;
            }
            // Cell size is one eighteenth of the shorter side, e.g. 1080 by 1920 gives 60 pixels.
            if (handler.activity.viewWidth <= handler.activity.viewHeight) {
                handler.activity.cellWidth = handler.activity.cellHeight = handler.activity.viewWidth / 18;
            } else {
                handler.activity.cellHeight = handler.activity.cellWidth = handler.activity.viewHeight / 18;
            }
            // Banner and menu are built only after the cell size is known. Menu items are added
            // before refreshMenu.
            MainActivity.initBanner(handler.activity);
            MainActivity.initMenu(handler.activity);
            for (int i = 0; i < handler.activity.menuItems.size(); i++) {
                MainActivity.addMenuItem(handler.activity, i);
            }
            MainActivity.refreshMenu(handler.activity);
            return true;
        }
        return true;
    }

}
