/*
 * Forwards bonus row clicks to onBonusClick on the annotation-generated WithdrawChooseActivity_
 * subclass.
 */
package com.brarivio.pay.activity.withdraw;

import android.view.View;

final class BonusClickListener implements View.OnClickListener {
    final WithdrawChooseActivity_ owner;

    BonusClickListener(WithdrawChooseActivity_ activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        owner.onBonusClick();
    }

}
