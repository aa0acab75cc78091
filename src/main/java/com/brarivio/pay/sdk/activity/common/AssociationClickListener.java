/*
 * Handles the back button on the account-association result screen: a click closes every activity
 * through BaseActivity.finishAllActivities, not just this screen. The stored screen reference is
 * not used.
 */
package com.brarivio.pay.sdk.activity.common;

import android.view.View;

import com.brarivio.pay.sdk.base.BaseActivity;

final class AssociationClickListener implements View.OnClickListener {
	
	final ResultAccountAssociation association;
	
	AssociationClickListener(
			ResultAccountAssociation association){
		this.association = association;
	}
	
	@Override
	public void onClick(View v) {
		BaseActivity.finishAllActivities();
		return;
	}
}
