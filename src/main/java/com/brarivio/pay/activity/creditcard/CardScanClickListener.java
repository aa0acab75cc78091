/*
 * On click, opens BankCardScanActivity for a result with request code 100, so the outcome returns
 * to CreditCardRepaymentActivity's onActivityResult under that code.
 */
package com.brarivio.pay.activity.creditcard;

import android.content.Intent;
import android.view.View;

import com.megvii.demo.BankCardScanActivity;

final class CardScanClickListener implements View.OnClickListener {
    final CreditCardRepaymentActivity activity;

    CardScanClickListener(CreditCardRepaymentActivity OCR) {
        this.activity = OCR;
    }

    public final void onClick(View view) {
        Intent scanIntent = new Intent();
        scanIntent.setClass(activity, BankCardScanActivity.class);
        activity.startActivityForResult(scanIntent, 100);
    }
}
