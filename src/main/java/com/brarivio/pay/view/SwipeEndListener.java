package com.brarivio.pay.view;

/**
 * Called when a swipe scroll finishes, only while the list view's closeAfterSwipe is set.
 */
public interface SwipeEndListener {
    void onSwipeEnd();
}
