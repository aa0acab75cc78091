/*
 * Opens HtmlProtocolActivity through openPageWithExtras, passing the TO_HTML extra with the value
 * 7 and handing on the trailing false unchanged.
 */
package com.brarivio.pay.activity.mobrecharge;

import android.view.View;

import com.brarivio.pay.activity.html.HtmlProtocolActivity;

final class ProtocolClickListener implements View.OnClickListener {
    final MobileRechargeActivity activity;

    ProtocolClickListener(MobileRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.openPageWithExtras(HtmlProtocolActivity.class, "TO_HTML", Integer.valueOf(7), false);
    }
}
