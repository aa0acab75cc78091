package com.brarivio.pay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.brarivio.pay.R;

/**
 * 获取短信验证码的文字按钮：松手时交给 touchUpHandler 发送，发送成功后倒计时，期间不响应触摸
 */
public class SmsCodeView extends TextView {

    SwipeEndListener touchUpHandler;

    public SmsCodeView(Context context) {
        this(context, null);
    }

    public SmsCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(new SmsCodeViewTouchListener(this));
    }

    public void setiHandleTouchUp(SwipeEndListener handler) {
        touchUpHandler = handler;
    }

    /** 按下时的外观 */
    public void setClicked() {
        setPressed(true);
    }

    /** 可再次发送；禁用的视图收不到触摸，所以倒计时期间不会重发 */
    public void setCanClick() {
        setEnabled(true);
        setPressed(false);
    }

    /** 发送成功，等待倒计时 */
    public void setUnClick() {
        setEnabled(false);
        setPressed(false);
    }

    /** 显示剩余秒数，如 59400 毫秒显示 59 */
    public void setUnClick(long millisUntilFinished) {
        setEnabled(false);
        setText(millisUntilFinished / 1000 + getResources().getString(R.string.BTN_SMS_CODE_UNENABLE));
    }

    public void setTextS() {
        setText(R.string.SEND_SMS_CODE);
    }
}
