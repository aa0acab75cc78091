package com.brarivio.pay.activity.cards;

import android.view.View;

import com.brarivio.pay.R;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.BankCardResponse;

/**
 * The bank lookup (submitted false) shows the card's bank; the real-name check (submitted true)
 * returns 201 to the opener.
 */
final class AuthBankCallback extends HttpResultCallback {

	final BaseAuthActivity activity;
	private final boolean submitted;

	AuthBankCallback(BaseAuthActivity activity, boolean submitted) {
		super(activity);
		this.activity = activity;
		this.submitted = submitted;
	}

	@Override
	public final void onSuccess(Object obj) {
		if (submitted) {
			activity.showToastResId(R.string.TOAST_CERTIFICATE_SUCCEED);
			activity.setResult(201, null);
			activity.finish();
		} else {
			activity.onBankLoaded((BankCardResponse) obj);
		}
	}

	@Override
	public final void onFault(String code, String message) {
		activity.showToast(message);
		if (!submitted) {
			activity.bankLayout.setVisibility(View.INVISIBLE);
		}
	}
}
