/*
 * Formatting callback that re-runs the activity's mobile-input handling each time formatting
 * finishes.
 */
package com.brarivio.pay.activity.mobrecharge;

import com.brarivio.pay.util.FormatCallback;

/**
 * 回调时重新加载数据
 *
 */

final class ReloadCallback implements FormatCallback {
	
	private final MobileRechargeActivity activity;
	
	ReloadCallback(MobileRechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFormatted() {
		MobileRechargeActivity.onMobileInputChanged(activity);
	}
}
