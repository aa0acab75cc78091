/*
 * Receives the order-detail result of an HTTP request and passes it to the recharge activity's
 * requestPayOrder, together with the product chosen when the request was made. On a fault it only
 * shows the server message as a toast.
 */
package com.brarivio.pay.activity.mobrecharge;

import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.MobileAmount;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.OrderDetailResponse;

/**
 * 处理Order返回
 *
 */

final class OrderCallback extends HttpResultCallback {
	
	private final MobileRechargeActivity activity;
	/**
	 * Captured at construction, so changing the selection in the activity while the request runs
	 * does not change which product this order goes on with.
	 */
	private final MobileAmount product;
	
	OrderCallback(MobileRechargeActivity activity, BaseActivity context, MobileAmount product) {
		super(context, false);
		this.activity = activity;
		this.product = product;
	}

	@Override
	public final void onSuccess(Object object) {
		OrderDetailResponse result = (OrderDetailResponse) object;
		activity.requestPayOrder(result, product);
	}

	@Override
	public final void onFault(String code, String msg) {
		activity.showToast(msg);
	}
}
