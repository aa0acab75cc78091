/*
 * Puts the pull view into the refreshing state, then scrolls to minus the header height, where the
 * header is fully shown. The smooth flag chooses a 500 ms animation over an instant jump.
 */
package com.brarivio.pay.view;

/**
 * 滚动到刷新头完全显示的位置
 */
final class ResetScrollRunnable implements Runnable {
    final PullToRefreshBase pullToRefreshBase;

    private final boolean smooth;

    ResetScrollRunnable(PullToRefreshBase pullToRefreshBase, boolean smooth) {
        this.pullToRefreshBase = pullToRefreshBase;
        this.smooth = smooth;
    }

    @Override
    public final void run() {
        // With a header height of 120 the target is -120.
        int newScrollValue = -pullToRefreshBase.headerHeight;
        int duration = smooth ? 500 : 0;
        pullToRefreshBase.startRefreshing();
        pullToRefreshBase.smoothScrollTo(newScrollValue, duration);
    }
}
