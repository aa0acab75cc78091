package com.brarivio.pay.activity.transfer;

import com.brarivio.pay.adapter.PayeeAdapter;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.PagedRecord;
import com.brarivio.pay.http.response.PagedRecordResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Account payees are listed first; the card payees are loaded after them.
 */
final class PayeesCallback extends HttpResultCallback {

	final TransferWayChooseActivity activity;

	PayeesCallback(TransferWayChooseActivity activity, TransferWayChooseActivity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object obj) {
		for (PagedRecord record : ((PagedRecordResponse) obj).getRecords()) {
			Map<String, String> payee = new HashMap<String, String>();
			payee.put("TRNAME", record.userName);
			payee.put("TRMBLNO", record.userId);
			payee.put("TRCRDNO", "");
			PayeeAdapter.payeeList.add(payee);
		}
		activity.handler.sendEmptyMessage(0);
		TransferWayChooseActivity.loadRecords(activity);
	}

	@Override
	public final void onFault(String code, String message) {
		activity.showToast(message);
	}
}
