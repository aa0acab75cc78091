/*
 * Opens RepaymentWayListActivity with request code 0xc8, first writing the repayment amount and
 * the useBalancePay flag into the shared extras as repayAmt and isPayForSelf, the keys that page
 * reads.
 */
package com.brarivio.pay.activity.creditcard;

import android.view.View;

/**
 * 跳转到还款方式页面
 * 
 */
final class RepaymentWayClickListener implements View.OnClickListener {

	final CreditCardRepaymentActivity activity;
	
	RepaymentWayClickListener(CreditCardRepaymentActivity activity){
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		activity.extras.putString("repayAmt", activity.repayAmount);
		activity.extras.putBoolean("isPayForSelf", activity.useBalancePay);
		activity.openPageForResult(RepaymentWayListActivity.class, null, activity.extras, 0xc8);
	}
}
