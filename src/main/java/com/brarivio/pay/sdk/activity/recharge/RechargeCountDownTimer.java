/*
 * Runs the countdown for the SMS-code button on the recharge input screen. On each one-second tick
 * it locks the activity's send-code button and turns it and the code view gray. On finish it makes
 * the button clickable again, restores its label and sets both back to light blue.
 */
package com.brarivio.pay.sdk.activity.recharge;

import android.os.CountDownTimer;

import com.brarivio.pay.sdk.ColorRes;
import com.brarivio.pay.sdk.ResourceIds;

/**
 * 充值页面设置获取验证码时间控制类
 */
public final class RechargeCountDownTimer extends CountDownTimer {

    final RechargeInputMoneyActivity activity;

    /**
     * @param activity       :RechargeInputMoneyActivity
     * @param millisInFuture :倒计时总时间
     */
    public RechargeCountDownTimer(RechargeInputMoneyActivity activity, long millisInFuture) {
        // 回调间隔为1s
        super(millisInFuture, 1000);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.sendCodeButton.setClickable(true);
        activity.sendCodeButton.setText(activity.getString(ResourceIds.BTN_SMS_CODE));
        activity.sendCodeButton.setTextColor(activity.getResources().getColor(ColorRes.light_blue));
        activity.smsCodeView.setBackgroundColor(activity.getResources().getColor(ColorRes.light_blue));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.sendCodeButton.setClickable(false);
        // The label is the whole seconds left followed by a suffix string. For example, 59400 ms
        // remaining shows 59, because integer division drops the fraction.
        activity.sendCodeButton.setText(millisUntilFinished / 1000 + activity.getString(ResourceIds.BTN_SMS_CODE_UNENABLE));
        activity.sendCodeButton.setTextColor(activity.getResources().getColor(ColorRes.gray));
        activity.smsCodeView.setBackgroundColor(activity.getResources().getColor(ColorRes.gray));
    }

}
