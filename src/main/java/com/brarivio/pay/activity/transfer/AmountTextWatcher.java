/*
 * Revalidates the transfer amount after every edit and decides whether TransferActivity's next
 * button may be enabled. It strips spaces into activity.amountText and compares the amount with
 * the balance. When the amount exceeds balanceAmount or is zero, it shows a limit message and sets
 * cardButtonLocked. The final block enables the button only when the edited text and both other
 * fields are non-empty and no lock is set, so the lock from the first part gates the second.
 */
package com.brarivio.pay.activity.transfer;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.brarivio.pay.R;
import com.brarivio.pay.util.EditTextUtil;
import com.brarivio.pay.util.Money;
import com.brarivio.pay.util.StringUtils2;

final class AmountTextWatcher implements TextWatcher
{
    AmountTextWatcher(TransferActivity activity, int sourceId, EditText firstEdit, EditText secondEdit)
    {
        super();
        this.activity = activity;
        this.sourceType = sourceId;
        this.firstEdit = firstEdit;
        this.secondEdit = secondEdit;
    }

    public final void afterTextChanged(Editable editable)
    {
        activity.amountText = EditTextUtil.getTextNoSpaces(activity.cardAmountEdit);
        EditTextUtil.validateAmount(activity.cardAmountEdit.getText(), activity.amountText);
        if(!StringUtils2.isEmpty(activity.amountText))
        {
            String temp = activity.amountText;
            Money amount = new Money(temp);
            // The balance and zero checks run only when balance is present; otherwise
            // cardButtonLocked keeps whatever value an earlier edit left in it.
            if(StringUtils2.isNotBlank(activity.balance))
            {
                Money bal = new Money(activity.balanceAmount);
                if(bal.compareTo(amount) < 0)
                {
                    // 0 is View.VISIBLE and 4, used below, is View.INVISIBLE, which hides the view
                    // but keeps its layout space.
                    activity.cardLimitView.setVisibility(0);
                    activity.cardLimitView.setText((new StringBuilder()).append(activity.getString(R.string.TRANSFER_OUT_LIMIT)).append(activity.balanceAmount).append(activity.getString(R.string.yuan)).append(activity.getString(R.string.PLEASE_RECHARGE)).toString());
                    activity.cardNextButton.setEnabled(false);
                    activity.cardButtonLocked = true;
                } else
                if(StringUtils2.isBlankOrZero(activity.amountText))
                {
                    activity.cardLimitView.setVisibility(0);
                    activity.cardLimitView.setText(activity.getString(R.string.ERROR_AMOUNT_0));
                    activity.cardNextButton.setEnabled(false);
                    activity.cardButtonLocked = true;
                } else
                {
                    activity.cardLimitView.setVisibility(4);
                    activity.cardButtonLocked = false;
                }
            }
        }
        // With sourceType 2 the bank info area is hidden again on every edit.
        if(sourceType == 2)
        {
            activity.bankLayout.setVisibility(4);
        }
        if(StringUtils2.isEmpty(activity.cardAmountEdit.getText().toString()))
        {
            activity.cardLimitView.setVisibility(4);
        }
        //修改交易，重置
        if(StringUtils2.isEmpty(editable.toString())) {
        	// Any empty field disables the button. When all three fields have text, the button is
        	// enabled only if cardButtonLocked is false; otherwise its current state is left as it
        	// is.
        	activity.cardNextButton.setEnabled(false);
        } else if(StringUtils2.isEmpty(firstEdit.getText().toString())) {
        	activity.cardNextButton.setEnabled(false);
        } else if(StringUtils2.isEmpty(secondEdit.getText().toString())) {
        	activity.cardNextButton.setEnabled(false);
        } else if(!activity.cardButtonLocked) {
        	activity.cardNextButton.setEnabled(true);
        }
    }

    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    final TransferActivity activity;
    private final int sourceType;
    private final EditText firstEdit;
    private final EditText secondEdit;
}
