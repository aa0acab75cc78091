/*
 * Resets the gesture pad. The draw-gesture prompt is shown only when tips are enabled, no tip is
 * pending and a text listener exists. The drawn locus is then cleared and the pad redrawn.
 */
package com.brarivio.pay.view;

import com.brarivio.pay.R;

/**
 * 清除手势轨迹并刷新
 */
final class LocusRefreshRunnable implements Runnable {
    LocusRefreshRunnable(LocusPassWordView locusPassWordView) {
        this.locusPassWordView = locusPassWordView;
    }

    @Override
    public final void run() {
        if (locusPassWordView.tipEnabled && (locusPassWordView.pendingTip == null) && (locusPassWordView.textListener != null)) {
            locusPassWordView.textListener.onText(locusPassWordView.getContext().getString(R.string.TV_DRAW_GESTURE));
        }

        locusPassWordView.clearLocus();
        // postInvalidate works from any thread, so this runnable does not have to run on the UI
        // thread.
        locusPassWordView.postInvalidate();
    }

    final LocusPassWordView locusPassWordView;
}
