/*
 * Forwards salary row clicks to onSalaryClick on the generated subclass, which branches on the
 * salary icon's tag.
 */
package com.brarivio.pay.activity.withdraw;

import android.view.View;

final class SalaryClickListener implements View.OnClickListener {
    final WithdrawChooseActivity_ owner;

    SalaryClickListener(WithdrawChooseActivity_ activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        owner.onSalaryClick();
    }

}
