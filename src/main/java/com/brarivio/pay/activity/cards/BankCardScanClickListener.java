/*
 * Opens the bank card scanning screen when the view is tapped.
 */
package com.brarivio.pay.activity.cards;

import android.content.Intent;
import android.view.View;

import com.megvii.demo.BankCardScanActivity;

final class BankCardScanClickListener implements View.OnClickListener {

	final AuthBindCardActivity activity;

	BankCardScanClickListener(AuthBindCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, BankCardScanActivity.class);
		// The scan result comes back to the activity's onActivityResult under request code 100, so
		// that method must check for the same number.
		activity.startActivityForResult(intent, 100);
	}
}
