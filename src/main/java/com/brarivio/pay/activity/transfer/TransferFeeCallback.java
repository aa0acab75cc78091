/*
 * Passes a bank card lookup to TransferActivity.updateBankInfo along with the showDialog flag
 * given at construction. A fault toasts the message and hides the bank info area.
 * TransferAmountConfirm reads that hidden area as the cue to submit an account transfer instead of
 * a card transfer.
 */
package com.brarivio.pay.activity.transfer;

import android.content.Context;

import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.BankCardResponse;

final class TransferFeeCallback extends HttpResultCallback {

	
	TransferFeeCallback(TransferActivity activity, Context context, boolean b)
	{
		super(context);
		this.activity = activity;
		unused = false;
		showDialog = b;
	}

	final TransferActivity activity;
	private final boolean unused;
	private final boolean showDialog;


	public final void onSuccess(Object response)
    {
        BankCardResponse bankCard = (BankCardResponse)response;
        activity.updateBankInfo(bankCard, showDialog);
    }

    public final void onFault(String code, String message)
    {
        activity.showToast(message);
        activity.bankLayout.setVisibility(4);
    }
}
