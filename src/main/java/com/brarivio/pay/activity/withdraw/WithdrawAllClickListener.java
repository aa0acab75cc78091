/*
 * Forwards withdraw-all clicks to onWithdrawAllClick on the generated subclass, which opens the
 * withdraw page as type 3.
 */
package com.brarivio.pay.activity.withdraw;

import android.view.View;

final class WithdrawAllClickListener implements View.OnClickListener {
    final WithdrawChooseActivity_ owner;

    WithdrawAllClickListener(WithdrawChooseActivity_ activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        owner.onWithdrawAllClick();
    }

}
