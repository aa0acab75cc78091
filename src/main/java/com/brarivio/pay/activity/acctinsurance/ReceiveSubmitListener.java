/*
 * Handles the claim button. It shows a success toast and stores today's date as yyyy-MM-dd under
 * the user id plus "ACCOUNT_REC_TIME". It then opens the order detail screen, which reads that
 * same key, and closes the claim screen.
 */
package com.brarivio.pay.activity.acctinsurance;

import android.view.View;

import com.brarivio.pay.R;
import com.brarivio.pay.util.DateUtils;
import com.brarivio.pay.util.UserInfoStore;

import java.util.Date;

final class ReceiveSubmitListener implements View.OnClickListener {
	
	private final AcctInsuranceReceiceActivity activity;

	ReceiveSubmitListener(AcctInsuranceReceiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		activity.showToastResId(R.string.ACCT_INSUR_REC_SUCCEED);
		//账户保险领取成功 记录领取时间
		String key = activity.extras.getString("USRID")+ "ACCOUNT_REC_TIME";
		String time = DateUtils.format(new Date(), "yyyy-MM-dd");
		UserInfoStore.saveUserInfo(activity, key, time);
		activity.openPageForResult(AcctInsurOrderDetailActivity.class, null, activity.extras, 200);
		// Finishing right after the start removes the claim screen from the back stack, so back
		// from the order detail does not return here.
		activity.finish();
	}

}
