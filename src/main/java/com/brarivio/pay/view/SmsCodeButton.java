package com.brarivio.pay.view;

import android.content.Context;
import android.util.AttributeSet;

import com.brarivio.pay.R;

/**
 * 发送验证码按钮：外观与倒计时同SDK的按钮，倒计时结束后显示“发送验证码”
 */
public class SmsCodeButton extends com.brarivio.pay.sdk.view.SmsCodeButton {

    public SmsCodeButton(Context context) {
        this(context, null);
    }

    public SmsCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(new SmsCodeButtonTouchListener(this));
    }

    public void setTextS() {
        setText(R.string.SEND_SMS_CODE);
    }
}
