/*
 * Button that limits repeated clicks: UnClickedButtonClickListener checks lastClickTime, disables
 * the button and starts countDownTimer, which re-enables it after two seconds. The constructor
 * creates that listener without attaching it; getOnClickListener() returns it.
 */
package com.brarivio.pay.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

public class UnClickedLittleButton extends Button {

	private final String className = UnClickedLittleButton.class.getSimpleName();
	
	/**
	 * 定义UnClickedLittleButton的回调类
	 */
	public ClickCallback callback;
	
	/** 打点计时器 */
	ClickLockTimer countDownTimer;
	
	/** 上次单击时间 */
	long lastClickTime;
	
	private final int clickIntervalMs = 2*1000;
	
	/**
	 * Static, so isFastClick() shares one time across every instance.
	 */
	private static long lastFastClickTime = 0; 

	/** 点击监听器 */
	public View.OnClickListener onClickListener;

	public UnClickedLittleButton(Context context, AttributeSet attrs) {
		super(context, attrs);

		countDownTimer = new ClickLockTimer();
		countDownTimer.setButton(this);
		onClickListener = new UnClickedButtonClickListener(this);
	}
	
	/**
	 * 判断是否在3秒内重复点击
	 * @return
	 */
	public static synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();   
        // The time is recorded only on an accepted call, so rejected taps do not extend the wait:
        // calls at 0, 2000 and 3500 ms return false, true, false.
        if ( time - lastFastClickTime < 3000) {   
            return true;   
        }   
        lastFastClickTime = time;   
        return false;   
    }

	public ClickCallback getCallback() {
		return callback;
	}
	public View.OnClickListener getOnClickListener() {
		return onClickListener;
	}
	/**
	 * 设置回调类
	 * @param callback
	 */
	public void setCallback(ClickCallback callback) {
		this.callback = callback;
	}
	
}
