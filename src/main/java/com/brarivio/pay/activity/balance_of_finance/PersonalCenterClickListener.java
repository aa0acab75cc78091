/*
 * Click listener that opens PersonalCenterActivity and hands it the extras bundle of
 * BoF_MainActiviry.
 */
package com.brarivio.pay.activity.balance_of_finance;

import android.view.View;

import com.brarivio.pay.activity.main.PersonalCenterActivity;

final class PersonalCenterClickListener implements View.OnClickListener{
    final BoF_MainActiviry activity;
	PersonalCenterClickListener(BoF_MainActiviry activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.openPageWithData(PersonalCenterActivity.class, activity.extras, false);
	}
}
