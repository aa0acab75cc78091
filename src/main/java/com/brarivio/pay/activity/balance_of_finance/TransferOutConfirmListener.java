/*
 * Checks the typed transfer-out amount before the payment popup opens, stopping at the first
 * failed check with a toast. The checks are, in order: missing balance, blank or zero amount, zero
 * balance, negative amount, amount over 50000, and a visible card picker with perFlag "0" but no
 * bank logo.
 */
package com.brarivio.pay.activity.balance_of_finance;

import com.brarivio.pay.R;
import com.brarivio.pay.util.Money;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.view.CountdownCallback;

final class TransferOutConfirmListener implements CountdownCallback 
{
	final BoF_TransferOutActivity activity;

	TransferOutConfirmListener(BoF_TransferOutActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onCountdownStarted()
	{
        activity.closeKeyboard();
        // The text is saved into inputAmount first, because the later checks and the TRMONEY extra
        // both read it.
        activity.inputAmount = activity.edtAmount.getText().toString();
        if(StringUtils2.isEmpty(activity.balance))
        {
        	activity.showToast(activity.getString(R.string.ERROR_DATA_WRONG));
            return;
        }
        if(StringUtils2.isBlankOrZero(activity.inputAmount))
        {
        	activity.showToast(activity.getString(R.string.ERROR_AMOUNT_0));
            return;
        }
        Money balanceMoney = new Money(activity.balance);
        Money inputMoney = new Money(activity.inputAmount);
        Money minInputMoney = new Money(0);
        Money maxInputMoney = new Money(50000);
        // A balance equal to Money(0) leaves nothing to move out.
        if(balanceMoney.compareTo(minInputMoney) == 0)
        {
        	activity.showToast(activity.getString(R.string.ERROR_BOF_AMOUNT_0));
            return;
        }
        if(inputMoney.compareTo(new Money()) < 0)
        {
        	activity.showToast(activity.getString(R.string.TOAST_BALANCE_OUT_DOWN_LIMIT));
            return;
        }
        // The limit is inclusive: "50000" passes, while "50000.01" fails and also makes
        // tvExceedLimit visible (0 is View.VISIBLE).
        if(maxInputMoney.compareTo(inputMoney) < 0)
        {
            activity.showToast(activity.getString(R.string.TOAST_BALANCE_OUT_SINGLE_UP_LIMIT));
            activity.tvExceedLimit.setVisibility(0);
            return;
        }
        // 0 is View.VISIBLE, so this blocks the transfer when the card picker is shown with
        // perFlag "0" and the bank logo is not visible.
        if(activity.layoutSelectCard.getVisibility() == 0 && "0".equals(activity.perFlag) && activity.bankLogo.getVisibility() != 0)
        {
        	activity.showToast(activity.getString(R.string.TOAST_OUT_CARD));
            return;
        }
        // The amount and PERFLG are stored in extras before showPayPopup runs.
        activity.extras.putString("TRMONEY", activity.inputAmount);
        activity.extras.putString("PERFLG", activity.perFlag);
        BoF_TransferOutActivity.showPayPopup(activity);
       
    }
}
