/*
 * HTTP result callback for WealthActivity's trade query that writes yesterday's profit into
 * incomeText. A blank profit value leaves the text unchanged, and a fault is ignored without a
 * message.
 */
package com.brarivio.pay.activity.main;

import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.AccountInfoResponse;
import com.brarivio.pay.util.StringUtils2;

final class WealthIncomeCallback extends HttpResultCallback {
	final WealthActivity owner;

	WealthIncomeCallback(WealthActivity activity, BaseActivity baseActivity) {
		super(baseActivity, false);
		owner = activity;
	}

	@Override
	public final void onSuccess(Object result) {
		AccountInfoResponse locResponse = (AccountInfoResponse) result;
		String profitYesterday = locResponse.getProfitYesterday();
		if (StringUtils2.isNotBlank(profitYesterday)) {
			// Exactly "0.00" is shown without a sign. Any other value gets a leading "+", so
			// "1.50" is displayed as "+" followed by its formatted amount.
			if (profitYesterday.equals("0.00")) {
				owner.incomeText.setText(StringUtils2.formatAmountOrEmpty(locResponse.getProfitYesterday()));
			} else {
				owner.incomeText.setText("+" + StringUtils2.formatAmountOrEmpty(locResponse.getProfitYesterday()));
			}
		}
	}
	
	@Override
	public final void onFault(String code, String message) {
	}
}
