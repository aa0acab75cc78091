/*
 * Handles the reply to a merchant signing request and, on success, starts the SDK payment. It
 * passes along the SignCertResponse and the request values captured in this callback.
 */
package com.brarivio.pay.activity.mobrecharge;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.MobileAmount;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.SignCertResponse;

/**
 * 签名请求返回
 *
 */

final class SignCallback extends HttpResultCallback {
	
	/**
	 * Product, phone, userId, timestamp, signData and extra are fixed when the request is made and
	 * forwarded unchanged to startSdkPay.
	 */
	final MobileRechargeActivity activity;
    private final MobileAmount product;
    private final String phone;
	private final String userId;
	private final String timestamp;
	private final String signData;
	private final String extra;
    
    SignCallback(MobileRechargeActivity activity, BaseActivity context, MobileAmount product, String phone, String userId, String timestamp, String signData, String extra) {
        super(context, false);
        this.activity = activity;
        this.product = product;
        this.phone = phone;
        this.userId = userId;
    	this.timestamp = timestamp;
		this.signData = signData;
		this.extra = extra;
    }

	@Override
	public final void onSuccess(Object object) {
		SignCertResponse result = (SignCertResponse) object;
    	activity.startSdkPay(result, product, phone, userId, timestamp, signData, extra);
	}

	@Override
	public final void onFault(String code, String msg) {
		// The server's code and message are ignored. The user always sees the fixed sign-failure
		// string.
		activity.showToastResId(R.string.MOB_MER_SIGN_FAIL);
	}
}
