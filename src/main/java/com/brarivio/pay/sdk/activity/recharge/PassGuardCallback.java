/*
 * Finishes the password key exchange started by NextClickListener. On success it stores the token,
 * closes the secure keyboard and verifies the pay password, whose callback opens the SMS popup; on
 * failure it hides the loading dialog and shows the returned message.
 */
package com.brarivio.pay.sdk.activity.recharge;

import android.content.Context;

import com.brarivio.pay.sdk.http.HttpRequests;
import com.brarivio.pay.sdk.secure.KeyExchanger;

final class PassGuardCallback extends KeyExchanger {
	final NextClickListener nextClickListener;

	PassGuardCallback(NextClickListener nextClickListener, Context context) {
		super(context);
		this.nextClickListener = nextClickListener;
	}

	@Override
	public final void onResult(Boolean result, String token, String message) {
		final RechargeInputMoneyActivity activity = nextClickListener.activity;
		if (result.booleanValue()) {
			activity.token = token;
			activity.passwordEdit.StopPassGuardKeyBoard();
			HttpRequests http = HttpRequests.getInstance();
			http.verifyPayPassword(activity.token, new SmsResultCallback(activity, activity));
		} else {
			if (activity.loadingDialog.isShowing()) {
				activity.loadingDialog.hide();
			}
			activity.showToast(message);
		}
	}
}
