/*
 * Receives the reply to the card-based pay-password check sent by FindPwdAuthCardActivity. On
 * success it forwards the encrypted ID and card numbers to the next screen; on error it shows the
 * message as a toast.
 */
package com.brarivio.pay.sdk.activity.pwd;

import android.content.Context;

import com.brarivio.pay.sdk.constants.ResultCodes;
import com.brarivio.pay.sdk.http.callback.HttpCallback;

final class CardAuthCallback extends HttpCallback {
	
	final FindPwdAuthCardActivity activity;
	private final String idNo;
	private final String bankCardNo;

	CardAuthCallback(FindPwdAuthCardActivity activity, Context context,
			String encryptedIdNo, String encryptedBankCardPan) {
		super(context);
		this.activity = activity;
		this.idNo = encryptedIdNo;
		this.bankCardNo = encryptedBankCardPan;
	}

	@Override
	public final void onSuccess(Object response) {
		activity.startInputPwdByCard(idNo, bankCardNo);
	}

	@Override
	public final void onError(String code, String msg) {
		activity.showToast(msg);
		// The codeUrm00001 error also ends the screen, returning result 2 to its caller.
		if (ResultCodes.codeUrm00001.equals(code)) {
			activity.setResult(2);
			activity.finish();
		}
	}

}
