/*
 * Copies the balance, user name and auth state from a customer-info response into the activity's
 * fields on a separate thread. It then sends message 0 to the activity's handler, which shows the
 * balance and continues the order. An empty balance becomes a single space, and any other balance
 * is formatted as an amount. Any exception during the copy is swallowed, and no message is sent.
 */
package com.brarivio.pay.activity.mobrecharge;

import android.os.Looper;

import com.brarivio.pay.http.response.CustomerInfoResponse;
import com.brarivio.pay.util.StringUtils2;

final class OrderInfoThread extends Thread {

    final MobOrderConfirmActivity activity;
    private final CustomerInfoResponse orderInfo;

    OrderInfoThread(MobOrderConfirmActivity mobOrderConfirmActivity,
            CustomerInfoResponse customerInfoResponse) {
        activity = mobOrderConfirmActivity;
        orderInfo = customerInfoResponse;
    }

    @Override
    public final void run() {
        Looper.prepare();
        super.run();
        try {
            activity.balance = orderInfo.getBalance();

            activity.balance = StringUtils2.isEmpty(activity.balance) ? " "
                    : StringUtils2.formatAmountOrEmpty(activity.balance);

            activity.accountLabel = orderInfo.getUserName();
            activity.payType = orderInfo.getAuthState();
            activity.handler.sendEmptyMessage(0);
        } catch (final Exception e) {
        }
    }

}
