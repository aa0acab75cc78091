package com.brarivio.pay.sdk.activity.withdraw;

import android.content.Context;

import com.brarivio.pay.sdk.secure.KeyExchanger;

final class WithdrawMsgVerifyCallback extends KeyExchanger{
	
	final WithdrawMsgNextCallback parent;
	
	WithdrawMsgVerifyCallback(WithdrawMsgNextCallback parent, Context context) {
		super(context);
		this.parent = parent;
	}
	
	@Override
	public final void onResult(Boolean success, String enPwd, String msg) {
		// Only success stores the encrypted password and submits. Otherwise nothing is done here.
		if (success) {
			parent.activity.password = enPwd;
			parent.activity.loadingDialog.hide();
			parent.activity.submitPassword();
		}
	}
}
