/*
 * One-shot global layout listener. On the first layout pass it calls onLayoutReady on the pull
 * view, then unregisters itself so later layouts do not call it again.
 */
package com.brarivio.pay.view;

import android.view.ViewTreeObserver;

final class PullLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    PullLayoutListener(PullToRefreshBase pullToRefreshBase) {
        this.pullToRefreshBase = pullToRefreshBase;
    }

    @Override
    public final void onGlobalLayout() {
        pullToRefreshBase.onLayoutReady();
        // 只需执行一次，执行后移除该监听器
        final ViewTreeObserver viewTreeObserver = pullToRefreshBase.getViewTreeObserver();
        // removeGlobalOnLayoutListener is the older, deprecated name of
        // removeOnGlobalLayoutListener.
        viewTreeObserver.removeGlobalOnLayoutListener(this);
    }

    final PullToRefreshBase pullToRefreshBase;
}
