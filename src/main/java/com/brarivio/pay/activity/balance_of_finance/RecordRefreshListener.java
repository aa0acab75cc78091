package com.brarivio.pay.activity.balance_of_finance;

import android.widget.ListView;

import com.brarivio.pay.view.PullStateListener;

/**
 * Either pull reloads the current record type.
 */
final class RecordRefreshListener implements PullStateListener<ListView> {
	final TransferRecordOfBybActivity activity;

	RecordRefreshListener(TransferRecordOfBybActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefreshStart() {
		activity.loadRecords();
	}

	@Override
	public final void onRefreshEnd() {
		activity.loadRecords();
	}
}
