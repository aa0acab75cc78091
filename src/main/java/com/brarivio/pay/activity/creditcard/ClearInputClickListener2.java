/*
 * On click, hides the delete icon and empties the name field of CreditCardRepaymentActivity, so
 * both return to their blank state together.
 */
package com.brarivio.pay.activity.creditcard;

import android.view.View;

final class ClearInputClickListener2 implements View.OnClickListener {
    final CreditCardRepaymentActivity activity;

    ClearInputClickListener2(CreditCardRepaymentActivity creditCardRepaymentActivity) {
        this.activity = creditCardRepaymentActivity;
    }

    public final void onClick(View view) {
        activity.deleteIcon.setVisibility(View.INVISIBLE);
        activity.nameEdit.setText("");
    }
}
