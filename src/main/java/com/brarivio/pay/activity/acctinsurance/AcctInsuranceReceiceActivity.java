/*
 * Shows the free account-insurance claim screen. Its submit button is handled by
 * ReceiveSubmitListener, which records the claim date and opens the order detail screen.
 */
package com.brarivio.pay.activity.acctinsurance;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;

/**
 * 帐户保险领取界面
 */
public class AcctInsuranceReceiceActivity extends BaseActivity{

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 12 from a child screen is passed back up with its data and this screen
		// closes. That lets a chain of screens unwind together; any other result is ignored.
		if (resultCode == 12) {
			setResult(resultCode, data);
			finish();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_acct_insurance_receive);
		ActivityStack.activities.add(this);
		setLeftBackButton();
		setTitleResId(R.string.TITLE_ACCOUNT_INSURANCE_FREE);
		Button submit = (Button) findViewById(R.id.btn_submit);
		submit.setOnClickListener(new ReceiveSubmitListener(this));
	}

}
