package com.brarivio.pay.activity.balance_of_finance;

import android.widget.RadioGroup;

/**
 * The transfer-in radio loads record type "0"; the profit radio loads "3".
 */
final class RecordSwitchListener implements RadioGroup.OnCheckedChangeListener {
	final TransferRecordOfBybActivity activity;

	RecordSwitchListener(TransferRecordOfBybActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.recordType = checkedId == activity.inRecordRadioId ? "0" : "3";
		activity.loadRecords();
	}
}
