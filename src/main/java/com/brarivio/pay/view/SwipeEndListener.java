package com.brarivio.pay.view;

/**
 * Called when the SMS code view is released (SmsCodeView.setiHandleTouchUp).
 */
public interface SwipeEndListener {
    void onSwipeEnd();
}
