/*
 * Passes the payee lookup result to TransferActivity.onPayeeInfoChecked. On failure it shows the
 * server message and, for code "TAM50011", resets the payee name and head image.
 */
package com.brarivio.pay.activity.transfer;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.UserNameResponse;

final class TransferInitCallback extends HttpResultCallback {

	final TransferActivity activity;

	TransferInitCallback(TransferActivity activity, BaseActivity baseActivity) {
		super(baseActivity, false);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object obj) {
		// 收款人信息查询返回
		UserNameResponse response = (UserNameResponse) obj;
		activity.onPayeeInfoChecked(response);
	}

	@Override
	public void onFault(String errorCode, String errorMessage) {
		// Unlike TransferCheckCallback, a failure here changes neither inputLocked nor the next
		// button.
		activity.showToast(errorMessage);
		if ("TAM50011".equals(errorCode)) {
			activity.unidentifiedView
					.setText(activity.getString(R.string.UNIDENTIFIED));
			activity.headImage
					.setImageResource(R.drawable.img_head_little);
		}
	}

}
