/*
 * Starts the bank-card scan screen with request code 100; the bind activity's result handling must
 * match that code to pick up the scan.
 */
package com.brarivio.pay.activity.creditcard;

import android.content.Intent;
import android.view.View;

import com.megvii.demo.BankCardScanActivity;

final class ScanCardClickListener implements View.OnClickListener {

    final BindCreditCardActivity activity;

    ScanCardClickListener(BindCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, BankCardScanActivity.class);
        activity.startActivityForResult(intent, 100);
    }

}
