/*
 * Refreshes the pull view's scroll state, then tells the footer layout how far it is pulled out,
 * as a fraction of the footer height capped at 1.
 */
package com.brarivio.pay.view;

final class FooterProgressRunnable implements Runnable {
    final PullToRefreshBase pullToRefreshBase;

    FooterProgressRunnable(PullToRefreshBase pullToRefreshBase) {
        this.pullToRefreshBase = pullToRefreshBase;
    }

    @Override
    public final void run() {
        pullToRefreshBase.refreshScrollState();
        // Skipped when there is no footer or its height is zero, so there is no division by zero.
        if (pullToRefreshBase.footerLayout != null && pullToRefreshBase.footerHeight != 0){
            // A scroll of -30 with a footer height of 60 gives 0.5. A scroll of -90 gives 1.5,
            // which is clamped to 1.
            final float scrollLength = Math.abs(pullToRefreshBase.getScrollYValue());
            /** 获取当前滚动位置下刷新尾的拉力百分比*/
            float pullFraction = scrollLength / pullToRefreshBase.footerHeight;
            /** 设置刷新尾视图中不同百分比下的显示 */
            pullToRefreshBase.footerLayout.onPull(pullFraction > 1.0f ? 1.0f : pullFraction);
        }
    }
}
