/*
 * Opens the protocol page from the main screen, ignoring any click for which
 * UnClickedLittleButton.isFastClick() returns true.
 */
package com.brarivio.pay.activity.main;

import android.view.View;

import com.brarivio.pay.view.UnClickedLittleButton;

/**
 * 跳转到登录界面
 *
 */
final class LoginCheckClickListener implements View.OnClickListener {
    final MainActivity activity;

    LoginCheckClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!UnClickedLittleButton.isFastClick()) {
            activity.openProtocol();
        }
    }
}
