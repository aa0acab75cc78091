/*
 * Opens the HTML protocol page, passing the integer 3 under key TO_HTML and false as the last
 * argument of openPageWithExtras.
 */
package com.brarivio.pay.activity.creditcard;

import android.view.View;

import com.brarivio.pay.activity.html.HtmlProtocolActivity;

final class ProtocolClickListener implements View.OnClickListener {

    final NewCreditCardRepaymentActivity activity;

    ProtocolClickListener(NewCreditCardRepaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.openPageWithExtras(HtmlProtocolActivity.class, "TO_HTML", Integer.valueOf(3), false);
    }

}
