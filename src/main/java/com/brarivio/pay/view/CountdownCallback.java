/*
 * Listener told when an accepted click starts the button's countdown.
 */
package com.brarivio.pay.view;

public interface CountdownCallback {

    /** 开始计时的时候的回调 */
    public void onCountdownStarted();

}
