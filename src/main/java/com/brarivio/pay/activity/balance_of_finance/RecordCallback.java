package com.brarivio.pay.activity.balance_of_finance;

import android.content.Context;

import com.brarivio.pay.R;
import com.brarivio.pay.http.callback.HttpResultCallback;
import com.brarivio.pay.http.response.ProfitItem;
import com.brarivio.pay.http.response.ProfitListResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Fills the older record screen: type "3" rows go to the profit adapter, the others to the
 * transfer-in adapter. sign marks the month header: "2" on the first row, "1" on a new month, "0"
 * on the same month.
 */
final class RecordCallback extends HttpResultCallback {
	final TransferRecordOfBybActivity activity;

	RecordCallback(TransferRecordOfBybActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object response) {
		boolean profit = "3".equals(activity.recordType);
		activity.inRecordAdapter.updateData();
		activity.profitRecordAdapter.clearItems();
		activity.recordListView.setAdapter(profit ? activity.profitRecordAdapter : activity.inRecordAdapter);
		ArrayList<ProfitItem> items = ((ProfitListResponse) response).getProfitItems();
		if (items == null) {
			return;
		}
		String pre = "";
		for (ProfitItem item : items) {
			String date = profit ? item.profitDate : item.createDate;
			String month = date.substring(0, 6);
			String sign = pre.isEmpty() ? "2" : month.equals(pre) ? "0" : "1";
			pre = month;
			Map<String, String> map = new HashMap<String, String>();
			map.put("CRE_DT", date);
			map.put("ORDER_NO", item.orderNo);
			map.put("sign", sign);
			if (profit) {
				map.put("TXAMT", item.profitMoney);
				map.put("stateIncome", activity.getString(R.string.profit));
				map.put("comef", "2");
				activity.profitRecordAdapter.addItem(map);
			} else {
				map.put("TX_PAY_AMT", item.payMoney);
				map.put("TXN_COD", item.tradeType);
				map.put("TX_STS", item.tradeStatus);
				activity.inRecordAdapter.setData(map);
			}
		}
	}

	@Override
	public final void onFault(String errCode, String errMsg) {
		activity.showToast(errMsg);
	}
}
