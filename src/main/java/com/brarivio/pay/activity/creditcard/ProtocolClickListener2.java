/*
 * On click, opens HtmlProtocolActivity through the activity's openPageWithExtras, passing the
 * extra key "TO_HTML" with the Integer value 3 and false as the last argument.
 */
package com.brarivio.pay.activity.creditcard;

import android.view.View;

import com.brarivio.pay.activity.html.HtmlProtocolActivity;

final class ProtocolClickListener2 implements View.OnClickListener {
    final CreditCardRepaymentActivity activity;
    ProtocolClickListener2(CreditCardRepaymentActivity creditCardRepaymentActivity) {
        this.activity = creditCardRepaymentActivity;
    }

    public final void onClick(View view) {
        activity.openPageWithExtras(HtmlProtocolActivity.class, "TO_HTML", Integer.valueOf(3), false);
    }
}
