/*
 * Button that works with ButtonClickListener and ClickCountDownTimer to block repeat clicks for
 * 3000 ms. The constructor binds the timer and creates the listener but does not attach it;
 * callers fetch it through getOnClickListener. That listener records lastClickTime and disables
 * the button until the timer finishes. The static isFastClick applies the same 3000 ms check
 * across every caller.
 */
package com.brarivio.pay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * 点击后在一段时间内不可再次点击的按钮
 */
public class UnClickedLittleButton extends Button {

    public CountdownCallback callback;
    private final String tag = UnClickedLittleButton.class.getSimpleName();

    public CountdownCallback getCallback() {
        return callback;
    }

    public void setCallback(CountdownCallback callback) {
        this.callback = callback;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    /** 连续两次点击时间的间隔 */
    private final int countdownMillis = 3000;


    /** 上次按钮的点击时间 */
    long lastClickTime;

    /** 按钮点击间隔的计时器 */
    ClickCountDownTimer countDownTimer = new ClickCountDownTimer();

    /** 防止同一页面多次点击某按钮 */
    public View.OnClickListener onClickListener;
    /**
     * Static, so one timestamp is shared by all instances and all callers of isFastClick.
     */
    private static long lastFastClickTime;

    /**
     * 判断是否快速点击其它按钮
     */
    public synchronized static boolean isFastClick() {
        // With calls at 1000 and 2500, the second returns true and leaves the stamp at 1000. A
        // call at 4000 is then 3000 ms later and returns false.
        long time = System.currentTimeMillis();
        if (time - lastFastClickTime < 3000) {
            //如果两次操作时间间隔小于每次计时的时间即默认为重复点击
            return true;
        }
        lastFastClickTime = time;
        return false;
    }

    public UnClickedLittleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The timer needs this button before any click, because its onFinish re-enables the
        // button.
        countDownTimer.setButton(this);
        onClickListener = new ButtonClickListener(this);
    }
}
