/*
 * Countdown callback for the recharge password dialog. When the countdown starts, it either
 * rejects an empty password entry or submits the dialog.
 */
package com.brarivio.pay.activity.mobrecharge;

import com.brarivio.pay.R;
import com.brarivio.pay.util.ToastUtil;
import com.brarivio.pay.view.CountdownCallback;

/**
 * 发送短信验证码到手机
 *
 */

final class PasswordConfirmListener2 implements CountdownCallback {
	
	final MobileRechargeActivity activity;

    PasswordConfirmListener2(MobileRechargeActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void onCountdownStarted() {
		// 发送验证码前先检查是否已输入密码
		if(activity.passwordEdit.getOutput3() == 0) {
			// When getOutput3 returns 0, the user is asked to enter the password and the entry is
			// cleared, so the dialog is not submitted.
			ToastUtil.showResourceToast(activity.context, R.string.login_input_password);
			activity.passwordEdit.clear();
		} else {
			activity.passwordDialog.submit();
		}
	}
}
