/*
 * Chooses the next step when the countdown view starts, based on the activity's payMethodCode.
 * Code 10000 opens the password dialog, 12000 shows a toast, and 11011 changes nothing. Any other
 * code, including an unset one, asks the user to choose a payment method.
 */
package com.brarivio.pay.activity.mobrecharge;

import com.brarivio.pay.R;
import com.brarivio.pay.view.CountdownCallback;

final class PaymentResultListener implements CountdownCallback {

    final MobOrderConfirmActivity activity;

    PaymentResultListener(MobOrderConfirmActivity mobOrderConfirmActivity) {
        activity = mobOrderConfirmActivity;
    }

    @Override
    public final void onCountdownStarted() {
        switch (activity.payMethodCode) {
            case 10000:
                activity.showPasswordDialog();
                break;

            case 11011:

                break;

            case 12000:
                activity.showToastResId(R.string.TOAST_CHINA_PAY);
                break;

            default:
                activity.showToastResId(R.string.TOAST_CHOOSE_PAYWAY);
                break;

        }

    }

}
