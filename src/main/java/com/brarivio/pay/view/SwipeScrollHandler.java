/*
 * Handler that scrolls one list item view horizontally, a tenth of the distance every 10 ms. A
 * message carrying a view in obj, with the current x in arg1 and the target x in arg2, starts the
 * scroll. Empty follow-up messages then advance it using the stored fields. When the scroll
 * finishes the state is reset, and if closeAfterSwipe is set and a delete listener exists,
 * completion is reported.
 */
package com.brarivio.pay.view;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

@SuppressLint("HandlerLeak")
final class SwipeScrollHandler extends Handler {
    final SwipeListView swipeListView;
    /**
     * step, targetX, scrollView and currentX persist between messages and carry all the progress
     * of one scroll.
     */
    int step = 0;
    int targetX;
    View scrollView;
    int currentX;
    private boolean scrolling = false;

    SwipeScrollHandler(SwipeListView swipeListView) {
        this.swipeListView = swipeListView;
    }

    private void finishScroll() {
        // Clearing scrolling lets the next message carrying a view start a new scroll.
        scrolling = false;
        step = 0;
        if (swipeListView.closeAfterSwipe && (swipeListView.deleteListener != null)) {
            swipeListView.deleteListener.onCompleted();
        }
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        boolean finish;
        // A message carrying a view starts a scroll; one that arrives while scrolling is dropped.
        if (msg.obj != null) {
            if (scrolling) {
                return;
            }
            scrolling = true;
            scrollView = (View) msg.obj;
            currentX = msg.arg1;
            targetX = msg.arg2;
            // The step is a tenth of the distance, truncated toward zero: from 0 to -250 it is
            // -25. Any distance under 10 truncates to 0.
            step = (int) ((targetX - currentX) * 10 * 1.0 / 100);
            if (step < 0 && step >= 0) {
                step = -1;
            } else if (step > 0 && step <= 0) {
                step = 1;
            }
            // Short moves jump straight to the target, so a zero step never drives the loop.
            if (Math.abs(targetX - currentX) < 10) {
                scrollView.scrollTo(targetX, 0);
                finishScroll();
                return;
            }
        } else if (!scrolling) {
            // An empty message that arrives with no scroll running is ignored.
            return;
        }

        currentX += step;
        // Overshoot is clamped. With step -25 from 0 toward -240, the tenth step reaches -250,
        // which is past -240, so the view snaps to -240.
        finish = (step > 0 && currentX > targetX) || (step < 0 && currentX < targetX);
        if (finish) {
            currentX = targetX;
        }
        scrollView.scrollTo(currentX, 0);
        // Invalidating the list redraws it so the moved item shows.
        swipeListView.invalidate();
        if (!finish) {
            // Follow-up messages carry no data; they use the stored fields because obj is
            // null.
            this.sendEmptyMessageDelayed(0, 10);
        } else {
            finishScroll();
        }
    }
}
