/*
 * Button for requesting an SMS code with three looks: clickable, pressed and greyed out. A
 * SmsCodeTimer drives the countdown through setUnClick(long) and setCanClick(), while
 * SmsCodeTouchListener switches between the pressed and greyed looks on touch. Of its methods,
 * only setCanClick() and setUnClick(long) change whether the button is clickable.
 */
package com.brarivio.pay.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.brarivio.pay.sdk.ColorRes;
import com.brarivio.pay.sdk.DrawableRes;
import com.brarivio.pay.sdk.ResourceIds;

import java.math.BigDecimal;

public class SmsCodeButton extends Button {

    View.OnTouchListener mOnTouchListener;

    public SmsCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setCanClick();
        // The listener is stored but not attached to the view here; getmOnTouchListener() returns
        // it.
        mOnTouchListener = new SmsCodeTouchListener(this);
    }

    public View.OnTouchListener getmOnTouchListener() {
        return mOnTouchListener;
    }

    public void setCanClick() {
        this.setClickable(true);
        this.setBackgroundResource(DrawableRes.bfbpay_shape_white);
        this.setText(ResourceIds.BTN_SMS_CODE);
        setTextColor(getResources().getColor(ColorRes.btn_text_normal));
    }

    public void setClicked() {
        // While a countdown has made the button unclickable, touches leave its look unchanged.
        if (this.isClickable()) {
            this.setBackgroundResource(DrawableRes.bfbpay_shape_btn_click);
            this.setText(ResourceIds.BTN_SMS_CODE);
            setTextColor(getResources().getColor(ColorRes.color_white));
        }
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener amOnTouchListener) {
        super.setOnTouchListener(amOnTouchListener);
        this.mOnTouchListener = amOnTouchListener;
    }

    public void setUnClick() {
        this.setText(ResourceIds.BTN_SMS_CODE);
        this.setBackgroundResource(DrawableRes.bfbpay_shape_btn_unclick);
        setTextColor(getResources().getColor(ColorRes.btn_unable_text));
    }

    public void setUnClick(long l) {
        this.setClickable(false);
        // Milliseconds are turned into whole seconds, rounding half up: 59,600 ms becomes 60 and
        // 4,400 ms becomes 4.
        BigDecimal d = new BigDecimal(l);
        d = d.multiply(new BigDecimal(0.001)).setScale(0, BigDecimal.ROUND_HALF_UP);
        String text = d.toString();
        this.setText(text + getResources().getString(ResourceIds.BTN_SMS_CODE_UNENABLE));
        this.setBackgroundResource(DrawableRes.bfbpay_shape_btn_unclick);
        setTextColor(getResources().getColor(ColorRes.btn_unable_text));
    }

}
