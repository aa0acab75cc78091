package com.brarivio.pay.activity.balance_of_finance;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.OutputLimitResponse;

/**
 * With the day limit in the extras, opens the older transfer out screen.
 */
final class TransferOutHandler extends HttpResultCallback {
	final BangYingBaoActivity activity;

	TransferOutHandler(BangYingBaoActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object response) {
		OutputLimitResponse res = (OutputLimitResponse) response;
		activity.extras.putString("DAYLIMIT", res.getOutputTimes());
		activity.extras.putString("TO_ACCOUNT_DATE", res.getToAccountDate());
		activity.openPageForResult(TransferFromBybActivity.class, "", activity.extras, 101);
	}

	@Override
	public final void onFault(String errCode, String errMsg) {
		activity.showToast(errMsg);
	}
}
