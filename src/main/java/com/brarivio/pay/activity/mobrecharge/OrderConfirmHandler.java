/*
 * Handles any message that OrderInfoThread posts once it has copied the customer info. It renders
 * the activity's balance as a grey label, an orange amount and a grey unit through HTML font tags,
 * then starts the SDK order step through MobOrderConfirmActivity.paySdkOrder. The message content
 * is ignored: any message triggers both steps, in that order.
 */
package com.brarivio.pay.activity.mobrecharge;

import android.os.Handler;
import android.os.Message;
import android.text.Html;

import com.brarivio.pay.R;

final class OrderConfirmHandler extends Handler {

    final MobOrderConfirmActivity activity;

    OrderConfirmHandler(final MobOrderConfirmActivity mobOrderConfirmActivity) {
        activity = mobOrderConfirmActivity;
    }

    @Override
    public final void handleMessage(final Message msg) {
        activity.moneyText
                .setText(Html.fromHtml("<font color='#808080'>" + "余额" + "</font>"
                        + "<font color='#F54D0E'>" + activity.balance + "</font>"
                        + "<font color='#808080'>" + activity.getString(R.string.yuan)
                        + "</font>"));

        MobOrderConfirmActivity.paySdkOrder(activity);
    }

}
