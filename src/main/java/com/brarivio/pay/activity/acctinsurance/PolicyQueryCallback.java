/*
 * Handles the insurance-list reply for MyPolicyActivity. It first ends the loading and pull-down
 * states and stamps the refresh time, then checks the reply head, and finally hands the order list
 * to the adapter. The reply is a nested map whose "AB" entry holds a "HEAD" map with RETURNCODE
 * and RETURNMSG, and an optional "BODY" map.
 */
package com.brarivio.pay.activity.acctinsurance;

import android.text.TextUtils;

import com.brarivio.pay.async.Callback;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class PolicyQueryCallback implements Callback {
	
	private final MyPolicyActivity activity;

	PolicyQueryCallback(MyPolicyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		// Loading and pull states are cleared before any check, so the spinner stops even when the
		// reply is null or an error.
		activity.dismissLoading();
		activity.refreshListView.onPullDownRefreshComplete();
		final long lastRefreshTime = System.currentTimeMillis();
		final String time = 0L == lastRefreshTime ? "" : activity.dateFormat.format(new Date(lastRefreshTime));
		activity.refreshListView.setLastUpdatedLabel(time);
		
		@SuppressWarnings("unchecked")
		HashMap<String, Object> map = (HashMap<String, Object>)result;
		if (map == null) {
			activity.showToast("请求失败");
			return;
		}
		map = (HashMap<String, Object>)map.get("AB");
		map = (HashMap<String, Object>) map.get("HEAD");
		// Return code "0002" shows the server message and returns early, leaving the list as it
		// was.
		if (TextUtils.equals((String)map.get("RETURNCODE"), "0002")) {
			activity.showToast(map.get("RETURNMSG").toString());
			return;
		}
		@SuppressWarnings("unchecked")
		HashMap<String, Object> airesp = (HashMap<String, Object>) ((HashMap<String, Object>) result).get("AB");
		@SuppressWarnings("unchecked")
		HashMap<String, Object> resultMap = airesp.containsKey("BODY") ? (HashMap<String, Object>) airesp.get("BODY") : null;
		List<Map<String, Object>> orderList = null;
		// ORDER_LIST may be a list or a single map. A single map is wrapped into a one-element
		// list, so one order shows as one row. When BODY or ORDER_LIST is absent, orderList stays
		// null and null is what reaches setOrders.
		if (resultMap != null && resultMap.containsKey("ORDER_LIST")) {
			if (resultMap.get("ORDER_LIST") instanceof List<?>) {
				orderList = (List<Map<String, Object>>) resultMap.get("ORDER_LIST");
			} else {
				orderList = new ArrayList<Map<String, Object>>();
				orderList.add((Map<String, Object>) resultMap.get("ORDER_LIST"));
			}
		}
		activity.adapter.setOrders((List) orderList);
		
	}

}
