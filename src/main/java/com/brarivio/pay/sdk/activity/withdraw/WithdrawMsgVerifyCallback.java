package com.brarivio.pay.sdk.activity.withdraw;

import android.content.Context;
import android.widget.Toast;

import com.brarivio.pay.sdk.secure.KeyExchanger;

final class WithdrawMsgVerifyCallback extends KeyExchanger{
	
	final WithdrawMsgNextCallback parent;
	private final Context context;
	
	WithdrawMsgVerifyCallback(WithdrawMsgNextCallback parent, Context context) {
		super(context);
		this.parent = parent;
		this.context = context;
	}
	
	@Override
	public final void onResult(Boolean success, String enPwd, String msg) {
		// Only success stores the encrypted password and submits. Otherwise the loading dialog is hidden and the message shown.
		if (success) {
			parent.activity.password = enPwd;
			parent.activity.loadingDialog.hide();
			parent.activity.submitPassword();
		} else {
			parent.activity.loadingDialog.hide();
			Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
		}
	}
}
