/*
 * Puts the pull view into the refreshing state, then scrolls to minus a caller-given offset
 * instead of minus the header height. The smooth flag chooses 500 ms over an instant move.
 */
package com.brarivio.pay.view;

/**
 * 设定滚轮的滚动
 */
final class ScrollByRunnable implements Runnable {
    ScrollByRunnable(PullToRefreshBase pullToRefreshBase, int offset, boolean smooth) {
        this.pullToRefreshBase = pullToRefreshBase;
        this.offset = offset;
        this.smooth = smooth;
    }

    @Override
    public final void run() {
        // An offset of 80 scrolls to y = -80.
        int newScrollValue = -offset;
        int duration = smooth ? 500 : 0;
        pullToRefreshBase.startRefreshing();
        pullToRefreshBase.smoothScrollTo(newScrollValue, duration);
    }

    final PullToRefreshBase pullToRefreshBase;
    private final int offset;
    private final boolean smooth;
}
