/*
 * Runs when the transfer amount is confirmed. It reads the amount without spaces into
 * activity.amountText and stops with a toast when it is empty or blank-or-zero. Otherwise it
 * submits a card transfer if the bank info area is visible, or an account transfer if it is not.
 */
package com.brarivio.pay.activity.transfer;

import android.view.View;

import com.brarivio.pay.R;
import com.brarivio.pay.util.EditTextUtil;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.view.CountdownCallback;

final class TransferAmountConfirm implements CountdownCallback {

	TransferAmountConfirm(TransferActivity activity)
    {
        super();
        this.activity = activity;
    }

    public final void onCountdownStarted()
    {
        activity.amountText = EditTextUtil.getTextNoSpaces(activity.cardAmountEdit);
        
        if(StringUtils2.isEmpty(activity.amountText)){
        	  activity.showToastResId(R.string.HINT_TRANSFER_AMT);
        	  return ;
        }
        if(StringUtils2.isBlankOrZero(activity.amountText)) {
            activity.showToastResId(R.string.ERROR_AMOUNT_0);
            return;
        }
        
        if(activity.bankLayout.getVisibility() == View.VISIBLE){
        	activity.submitCardTransfer();
        }else {
        	activity.submitToAccount();
        }
     
    }

    final TransferActivity activity;
}
