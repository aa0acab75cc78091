/*
 * Shows a static account-insurance detail screen: it inflates its layout, registers itself in the
 * shared activity list, and sets a back button and title.
 */
package com.brarivio.pay.activity.acctinsurance;

import android.os.Bundle;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;

/**
 * 账户保险详情页
 */
public class AcctInsurDetailActivity extends BaseActivity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_acct_insur_detail);	
		ActivityStack.activities.add(this);
		setLeftBackButton();
		setTitleResId(R.string.ACCT_INSURANCE_DETAIL);
	}

}
