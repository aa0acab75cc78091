/*
 * Refreshes the pull view's scroll state, then passes the header layout its pull fraction: the
 * scroll distance divided by the header height, capped at 1.
 */
package com.brarivio.pay.view;

final class HeaderProgressRunnable implements Runnable {
    HeaderProgressRunnable(PullToRefreshBase pullToRefreshBase) {
        this.pullToRefreshBase = pullToRefreshBase;
    }

    @Override
    public final void run() {
        pullToRefreshBase.refreshScrollState();
        // Without a header or with zero height nothing is reported, which avoids dividing by zero.
        if (pullToRefreshBase.headerLayout != null && pullToRefreshBase.headerHeight != 0){
            // With a header height of 100, a scroll of -40 gives 0.4, and -150 is capped at 1.
            final float scrollLength = Math.abs(pullToRefreshBase.getScrollYValue());
            /** 获取当前滚动位置下刷新头的拉力百分比*/
            float pullFraction = scrollLength / pullToRefreshBase.headerHeight;
            /** 设置刷新头视图中不同百分比下的不同头类型视图的显示 */
            pullToRefreshBase.headerLayout.onPull(pullFraction > 1.0f ? 1.0f : pullFraction);
        }
    }
    final PullToRefreshBase pullToRefreshBase;
}
