/*
 * Revalidates the amount after each edit and sets the warning text, submit button and warningShown
 * on the activity. Zero amounts are rejected. For withdraw-all (type 3) the amount is compared
 * with the balance, and other types are handed to the activity's checkAmount.
 */
package com.brarivio.pay.activity.withdraw;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.brarivio.pay.R;
import com.brarivio.pay.util.Money;
import com.brarivio.pay.util.EditTextUtil;
import com.brarivio.pay.util.StringUtils2;

final class AmountInputWatcher implements TextWatcher {
    final WithdrawActivity owner;

    AmountInputWatcher(WithdrawActivity activity) {
        owner = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Stores the space-free text in owner.amount, which ButtonStateWatcher and
        // AmountCheckListener read later.
        owner.amount = EditTextUtil.getTextNoSpaces(owner.amountInput);
        EditTextUtil.validateAmount(owner.amountInput.getText(), owner.amount);
        if (StringUtils2.isNotBlank(owner.amount)) {
            Money amount = new Money(owner.amount);
            // Zero shows ERROR_AMOUNT_0 and sets warningShown false, which keeps
            // ButtonStateWatcher from enabling submit for types other than 3.
            if (StringUtils2.isBlankOrZero(owner.amount)) {
                owner.warningText.setVisibility(View.VISIBLE);
                owner.warningText.setText(owner.getString(R.string.ERROR_AMOUNT_0));
                owner.submitButton.setEnabled(false);
                owner.warningShown = false;
            } else {
                owner.warningText.setText("");
                owner.warningText.setVisibility(View.INVISIBLE);
                // A nonzero amount sets warningShown true, but submit is enabled only if a bank
                // name is also set.
                if (StringUtils2.isNotBlank(owner.bankName)) {
                    owner.submitButton.setEnabled(true);
                    owner.warningShown = true;
                } else {
                    owner.submitButton.setEnabled(false);
                    owner.warningShown = true;
                }
                if (owner.withdrawType==3) {//如果是提现全部，则还要与账户余额进行比较
                    if (StringUtils2.isNotBlank(owner.balance)) {
                        // Example: with balance 500 and amount 600, the warning shows
                        // SINGLE_WITHDRAW_BALANCE with 500 and submit is disabled. A blank balance
                        // skips this check.
                        if (new Money(owner.balance).compareTo(amount) < 0) {
                            owner.warningText.setVisibility(View.VISIBLE);
                            owner.warningText.setText(owner.getString(R.string.SINGLE_WITHDRAW_BALANCE, owner.balance));
                            owner.submitButton.setEnabled(false);
                        } else {
                            owner.warningText.setVisibility(View.INVISIBLE);
                            if (StringUtils2.isNotBlank(owner.bankName)) {
                                owner.submitButton.setEnabled(true);
                            } else {
                                owner.submitButton.setEnabled(false);
                            }
                        }
                    }
                } else {
                    // The button and warning states set above are already in place when
                    // checkAmount runs.
                    owner.checkAmount(amount);
                }
            }
        } else {
            // An empty amount disables submit and hides any warning.
            owner.submitButton.setEnabled(false);
            owner.warningText.setVisibility(View.INVISIBLE);
        }

    }

}
