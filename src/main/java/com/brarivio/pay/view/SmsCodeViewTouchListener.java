/*
 * Touch listener for the SMS code view. Finger down marks the view as clicked, and finger up calls
 * onSwipeEnd on the view's touchUpHandler. It returns true, so the view consumes every touch.
 */
package com.brarivio.pay.view;

import android.view.MotionEvent;
import android.view.View;

final class SmsCodeViewTouchListener implements View.OnTouchListener {

    SmsCodeViewTouchListener(SmsCodeView smsCodeView) {
        this.smsCodeView = smsCodeView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                smsCodeView.setClicked();
                break;
            case MotionEvent.ACTION_UP:
                // touchUpHandler is called without a null check, so it must be set before the
                // first release.
                smsCodeView.touchUpHandler.onSwipeEnd();
                break;
        }
        return true;
    }

    final SmsCodeView smsCodeView;
}
