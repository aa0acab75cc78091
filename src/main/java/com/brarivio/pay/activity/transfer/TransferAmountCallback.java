package com.brarivio.pay.activity.transfer;

import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.FeeResponse;
import com.brarivio.pay.util.StringUtils2;

/**
 * Shows the amount plus the fee the server gives.
 */
final class TransferAmountCallback extends HttpResultCallback {

	final BaseActivity activity;
	private final TextView amountText;
	private final String amount;

	TransferAmountCallback(BaseActivity activity, TextView amountText, String amount) {
		super(activity);
		this.activity = activity;
		this.amountText = amountText;
		this.amount = amount;
	}

	@Override
	public final void onSuccess(Object obj) {
		double fee = StringUtils2.toDouble(((FeeResponse) obj).getFee());
		amountText.setText(StringUtils2.formatTwoDecimals(String.valueOf(StringUtils2.toDouble(amount) + fee))
				+ activity.getString(R.string.yuan));
	}

	@Override
	public final void onFault(String code, String message) {
		activity.showToast(message);
	}
}
