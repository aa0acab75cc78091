/*
 * Handles the reply to the recharge product query. A TokenResponse opens the activity's password
 * dialog; a fault shows the server message as a toast and no dialog appears.
 */
package com.brarivio.pay.activity.mobrecharge;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.TokenResponse;

/**
 * 处理充值产品信息查询返回，成功则弹出密码框
 *
 */

final class ProductQueryCallback extends HttpResultCallback {
	
	private final MobileRechargeActivity activity;
	
	ProductQueryCallback(MobileRechargeActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object object) {
		TokenResponse result = (TokenResponse) object;
		activity.showPasswordDialog(result);
	}

	@Override
	public final void onFault(String code, String msg) {
		activity.showToast(msg);
	}
}
