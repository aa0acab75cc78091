/*
 * Runnable that only asks the pull-to-refresh view for a new layout, so the request can be
 * deferred by posting it.
 */
package com.brarivio.pay.view;

final class LayoutRunnable implements Runnable {
    LayoutRunnable(PullToRefreshBase pullToRefreshBase) {
        this.pullToRefreshBase = pullToRefreshBase;
    }

    @Override
    public final void run() {
        pullToRefreshBase.requestLayout();
    }

    final PullToRefreshBase pullToRefreshBase;
}
