/*
 * Lays out and animates the circle menu once menuContainer has been measured. It sizes the menu
 * items from the container, builds the menu, sets the animation parameters, starts one animation
 * per item and then marks the menu ready.
 */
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
        // Setup runs on each pre-draw until circleMenuReady is true. Returning true lets every frame
        // draw.
        if (!handler.activity.circleMenuReady) {
            handler.activity.screenHeight = handler.activity.menuContainer.getMeasuredHeight();
            handler.activity.screenWidth = handler.activity.menuContainer.getMeasuredWidth();
            // If the container is unmeasured (either side 0), both sizes become the display width,
            // which gives a square area.
            if (handler.activity.screenHeight == 0 || handler.activity.screenWidth == 0) {
                // 未测量出尺寸时使用屏幕宽度
                DisplayMetrics metrics = new DisplayMetrics();
                handler.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                handler.activity.screenHeight =
                        handler.activity.screenWidth = metrics.widthPixels;
            }
            // Items are square, one eighteenth of the shorter side with integer division. Example:
            // 1080 by 1600 gives 1080 / 18 = 60.
            if (handler.activity.screenWidth <= handler.activity.screenHeight) {
                handler.activity.itemWidth = handler.activity.itemHeight = handler.activity.screenWidth / 18;
            } else {
                handler.activity.itemHeight = handler.activity.itemWidth = handler.activity.screenHeight / 18;
            }
            handler.activity.initCircleMenu();
            handler.activity.initMenuAnimParams();
            for (int i = 0; i < handler.activity.menuItemLayouts.size(); i++) {
                handler.activity.startMenuAnimation(i);
            }
            // Setting the ready flag stops this block from running on later frames, though the
            // listener itself stays registered.
            handler.activity.setCircleMenuReady();
            return true;
        }
        return true;
    }

}
