/*
 * Handles the outcome of the key exchange that PasswordConfirmListener starts from the password
 * popup. On success it sends the account-link request for the activity's selected account, using
 * the code that the exchange returned, and hands the response to an AssociateHttpCallback. On
 * failure it shows the returned message. Both branches first hide the loading dialog that was
 * shown before the exchange began.
 */
package com.brarivio.pay.sdk.activity.association;

import android.content.Context;

import com.brarivio.pay.sdk.http.HttpRequests;
import com.brarivio.pay.sdk.secure.KeyExchanger;

final class AccountAssociateCallback extends KeyExchanger {

	final PasswordConfirmListener confirmListener;

	AccountAssociateCallback(PasswordConfirmListener confirmListener, Context ctx) {
		super(ctx);
		this.confirmListener = confirmListener;
	}

	@Override
	public final void onResult(Boolean result, String code, String msg) {
		if (result) {
			this.confirmListener.activity.loadingDialog.hide();
			// 发送账户关联请求
			HttpRequests.getInstance();
			// The selected account number fills both the first and the fourth argument. The code
			// that was just received from the key exchange travels with the customer id taken from
			// the activity.
			HttpRequests.linkCustomerAccount(
					this.confirmListener.activity.selectedAccount.getNumber(),
					this.confirmListener.activity.selectedAccount.getName(),
					this.confirmListener.activity.custId,
					this.confirmListener.activity.selectedAccount.getNumber(),
					code,
					new AssociateHttpCallback(this.confirmListener.activity,
							this.confirmListener.activity));
		} else {
			// On failure the dialog is hidden and the message shown.
			this.confirmListener.activity.loadingDialog.hide();
			this.confirmListener.activity.showToast(msg);
		}
	}

}
