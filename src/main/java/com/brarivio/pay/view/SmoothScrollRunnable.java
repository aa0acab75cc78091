/*
 * Animates the pull view's scroll from startY to endY with a decelerating curve over duration,
 * posting itself again every 16 ms. The first run only stamps the start time. Each later run
 * derives the position from the elapsed time and updates the header and footer pull fractions.
 * stop clears running and removes any pending post, which ends the loop.
 */
package com.brarivio.pay.view;

import android.os.SystemClock;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * 推拉刷新的平滑滚动线程
 */
final class SmoothScrollRunnable implements Runnable {

    final PullToRefreshBase refreshView;

    private final Interpolator interpolator;

    /**
     * Start point, target point and length of the animation; none of them change after
     * construction.
     */
    private final int startY;
    private final int endY;
    private final long duration;

    /**
     * running is the flag that stop clears; startTime -1 means not started yet, and currentY -1
     * means no frame has been computed.
     */
    private boolean running;
    private long startTime;
    private int currentY;

    public SmoothScrollRunnable(PullToRefreshBase refreshView, int startY, int endY, long duration) {
        this.refreshView = refreshView;

        this.running = true;
        this.startTime = -1;
        this.currentY = -1;

        this.startY = startY;
        this.endY = endY;
        this.duration = duration;

        this.interpolator = new DecelerateInterpolator();
    }

    /**
     * 停止滚动
     * 将刷新视图从一个消息队列中移除来停止运动。
     */
    public final void stop() {
        running = false;
        // removeCallbacks drops any frame already posted; clearing running stops a frame in
        // progress from posting the next one.
        refreshView.removeCallbacks(this);
    }

    /**
     * 按时间插值逐步滚动到目标位置
     */
    @Override
    public final void run() {

        /** 无动画时直接滚动到目标位置 */
        if (duration <= 0) {
            // Jumps straight to endY. Nothing is posted again, and the pull fractions are not
            // updated.
            refreshView.setScrollTo(endY);
            return;
        }

        if (startTime == -1) {
            // The first frame only stamps the time and does not move the view.
            startTime = SystemClock.uptimeMillis();

        } else {
            /** 从开始刷新的滚动位置起始动画多次渐渐修改刷新视图滚动位置以达到隐藏的目标位置 */
            /**
             * Normalize to a value between 0->1000
             */
            final long normalizedTime = Math.max(Math.min((SystemClock.uptimeMillis() - startTime) * 1000 / duration, 1000), 0);

            // The decelerate curve is 1 − (1 − t)², so t = 0.5 gives 0.75. From startY 0 to endY
            // -100, deltaY is round(100 × 0.75) = 75 and currentY becomes -75.
            final int deltaY = Math.round((startY - endY) * interpolator.getInterpolation(normalizedTime / 1000f));
            currentY = startY - deltaY;
            refreshView.setScrollTo(currentY);

            /** 获取当前滚动位置下刷新头的拉力百分比*/
            float pullFraction;
            // Uses the same pull fraction calculation as HeaderProgressRunnable, so the header
            // follows the animated scroll.
            if (refreshView.headerLayout != null && refreshView.headerHeight != 0){
                final float scrollLength = Math.abs(refreshView.getScrollYValue());
                pullFraction = scrollLength / (float) refreshView.headerHeight;
                /** 设置刷新头视图中不同百分比下的不同头类型视图的显示 */
                refreshView.headerLayout.onPull(pullFraction > 1.0f ? 1.0f : pullFraction);
            }
            // This is checked on its own, so when both layouts exist each one gets its fraction.
            if (refreshView.footerLayout != null && refreshView.footerHeight != 0){
                final float scrollLength = Math.abs(refreshView.getScrollYValue());
                pullFraction = scrollLength / (float) refreshView.footerHeight;
                refreshView.footerLayout.onPull(pullFraction > 1.0f ? 1.0f : pullFraction);
            }
        }

        // If we're not at the target Y, keep going...
        if (running && endY != currentY) {
            // At normalized time 1000 the curve returns 1, so currentY equals endY and the loop
            // stops.
            refreshView.postDelayed(this, 16);
        }
    }
}
