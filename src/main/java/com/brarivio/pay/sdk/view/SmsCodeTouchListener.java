/*
 * Gives SmsCodeButton touch feedback: pressed look on finger down, greyed look on finger up. It
 * always returns false, so the button still receives the event and its click.
 */
package com.brarivio.pay.sdk.view;

import android.view.MotionEvent;
import android.view.View;

final class SmsCodeTouchListener implements View.OnTouchListener {
	
	/** 发送验证码按钮 */
    final SmsCodeButton button;
    
    SmsCodeTouchListener(SmsCodeButton button) {
	this.button = button;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
	switch (event.getAction()) {
	case MotionEvent.ACTION_DOWN:
	    this.button.setClicked();
	    break;
	case MotionEvent.ACTION_UP:
	    this.button.setUnClick();
	    break;
	}
	return false;
    }
}
