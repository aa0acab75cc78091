/*
 * Shows the account-association result screen. It adds itself to the shared
 * ActivityStack.activities list and connects its back button to AssociationClickListener, which
 * closes all activities instead of returning to the previous one.
 */
package com.brarivio.pay.sdk.activity.common;

import android.os.Bundle;
import android.widget.Button;

import com.brarivio.pay.sdk.LayoutIds;
import com.brarivio.pay.sdk.ViewIds;
import com.brarivio.pay.sdk.base.BaseActivity;
import com.brarivio.pay.sdk.entity.ActivityStack;

public class ResultAccountAssociation extends BaseActivity {
	
	private Button backButton;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Adding the screen to ActivityStack.activities lets code that walks that list reach it.
		ActivityStack.activities.add(this);
		this.setContentView(LayoutIds.bfbpay_activity_result_account_association);
		this.backButton = (Button)this.findViewById(ViewIds.btn_result_account_association_back_button);
		this.backButton.setOnClickListener(new AssociationClickListener(this));
	}
}
