/*
 * Reloads the policy list on pull-down by calling MyPolicyActivity.loadPolicies. Nothing is done
 * at refresh end, because PolicyQueryCallback completes the pull state itself.
 */
package com.brarivio.pay.activity.acctinsurance;

import android.widget.ListView;

import com.brarivio.pay.view.PullStateListener;

final class PolicyRefreshListener implements PullStateListener<ListView> {
	
	private final MyPolicyActivity activity;
	
	PolicyRefreshListener(MyPolicyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefreshStart() {
		activity.loadPolicies();
	}

	@Override
	public final void onRefreshEnd() {
		
	}
}
