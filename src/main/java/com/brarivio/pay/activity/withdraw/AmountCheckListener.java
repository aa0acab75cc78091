/*
 * Runs when the countdown on the amount step starts. It closes the keyboard and rereads the
 * amount. Salary and bonus withdrawals (types 1 and 2) are checked against the withdraw limit
 * through queryLimit, and any other type opens the password popup.
 */
package com.brarivio.pay.activity.withdraw;

import android.view.View;

import com.brarivio.pay.util.Money;
import com.brarivio.pay.util.EditTextUtil;
import com.brarivio.pay.view.CountdownCallback;

final class AmountCheckListener implements CountdownCallback {
    final WithdrawActivity owner;

    AmountCheckListener(WithdrawActivity activity) {
        owner = activity;
    }

    @Override
    public void onCountdownStarted() {
        owner.closeKeyboard();
        owner.amount = EditTextUtil.getTextNoSpaces(owner.amountInput);
        if (owner.withdrawType==1||owner.withdrawType==2) {
            Money withdrawAmount = new Money(owner.withdrawAmount);
            // The allowed amount is the smaller of withdrawAmount and 100000. For example, 150000
            // is capped to 100000; an entered 80000 then takes queryLimit(1), exactly 100000 takes
            // queryLimit(2), and anything larger changes nothing here.
            Money max = new Money(100000);
            if (max.compareTo(withdrawAmount) < 0) {
                withdrawAmount = max;
            }
            if (new Money(owner.amount).compareTo(withdrawAmount) < 0) {
                owner.warningText.setVisibility(View.INVISIBLE);
                owner.submitButton.setEnabled(true);
                owner.queryLimit(1);
            }
            else if (new Money(owner.amount).compareTo(withdrawAmount) == 0) {
                owner.warningText.setVisibility(View.INVISIBLE);
                owner.submitButton.setEnabled(true);
                owner.queryLimit(2);
            }
        } else {
            owner.showPasswordPopup();
        }
    }

}
