/*
 * HTTP callback for the customer info query that AccountManageActivity starts on every resume. On
 * success the response becomes the shared ClientHolder.client and the verification row is redrawn;
 * on a fault errMsg is toasted.
 */
package com.brarivio.pay.activity.account;

import android.content.Context;

import com.brarivio.pay.entity.ClientHolder;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.CustomerInfoResponse;

final class AccountInfoCallback extends HttpResultCallback {
	final AccountManageActivity activity;

	AccountInfoCallback(AccountManageActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	public final void onSuccess(Object obj) {
		CustomerInfoResponse result = (CustomerInfoResponse) obj;
		// This must be stored before refreshVerifyState runs, because that method reads
		// ClientHolder.client instead of taking the result as an argument.
		ClientHolder.client = result;
		activity.refreshVerifyState();
	}

	public final void onFault(String errCode, String errMsg) {
		activity.showToast(errMsg);
	}
}
