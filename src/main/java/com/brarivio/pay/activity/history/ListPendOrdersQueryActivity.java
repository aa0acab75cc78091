/*
 * Lists a user's pending orders from one month back up to today. onCreate reads the user ids and
 * an optional server timestamp from the extras, then empties the rows of the shared adapter. It
 * works out the start and end dates and posts a single query to pendOrderList, with a
 * PendOrdersQueryCallback to handle the reply. It also wires the item click, slide, item-delete
 * and delete-button listeners, each built with this activity. A static instance field points at
 * the live screen until it is destroyed.
 */
package com.brarivio.pay.activity.history;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brarivio.pay.R;
import com.brarivio.pay.adapter.PendOrderAdapter;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.config.ApiUrls;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.entity.PendOrder;
import com.brarivio.pay.net.NetworkClient;
import com.brarivio.pay.util.DateUtils;
import com.brarivio.pay.view.SwipeListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 待处理订单
 * 
 * 
 */
public class ListPendOrdersQueryActivity extends BaseActivity {
	String userId;
	String userNo;
	String remark;
	String startDate, endDate;
	private int pageIndex = 1;
	Map<String, Object> queryParams = null;
	private LinearLayout deleteLayout;
	SwipeListView listView;
	ImageView toastView;
	Map<String, String> extraParams = new HashMap<String, String>();
	List<Integer> selectedPositions = new ArrayList<Integer>();
	List<PendOrder> pendOrders = new ArrayList<PendOrder>();
	int count = 0;
	/**
	 * This static handle is set in onCreate; onDestroy clears it only while it still points at
	 * this screen.
	 */
	public static ListPendOrdersQueryActivity instance = null;
	PendOrderAdapter adapter;
	private String serverTime;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 12 from a screen opened here is passed up with the same data, and this list
		// closes, so the result reaches the screen that opened the list.
		if (resultCode == 12) {
			setResult(12, data);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_pend_order_query);
		ActivityStack.activities.add(this);
		deleteLayout = (LinearLayout) findViewById(R.id.btn_Delete);
		toastView = (ImageView) findViewById(R.id.toast);
		listView = (SwipeListView) findViewById(R.id.list_view);

		instance = this;
		if (extras != null) {
			userId = extras.getString("USRID");
			userNo = extras.getString("USRNO");
			serverTime = extras.getString("SERTM");
		}

		adapter = new PendOrderAdapter(context, listView.getRightViewWidth());
		// items is a static list, so a new adapter can start with rows left over from an earlier
		// screen; those rows are cleared before the adapter is attached.
		if (adapter.getCount() != 0) {
			PendOrderAdapter.items.clear();
			adapter.notifyDataSetChanged();
		}
		listView.setAdapter(adapter);

		Date currentDate = new Date();
		String endDateStr = DateUtils.formatDate(currentDate, "yyyyMMdd");
		// A server time longer than 8 characters replaces the device clock. Its first 8 characters
		// (yyyyMMdd) become the end date, and the whole string, parsed as yyyyMMddHHmmss, becomes
		// the date the start is worked out from.
		if (serverTime != null && serverTime.length() > 8) {
			endDateStr = serverTime.substring(0, 8);
			currentDate = DateUtils.parseDate(serverTime, "yyyyMMddHHmmss");
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(currentDate);
		int yearNo = calendar.get(Calendar.YEAR);
		int monthNo = calendar.get(Calendar.MONTH);
		// Step back one month so the day is kept within the previous month's length.
		calendar.add(Calendar.MONTH, -1);
		// The day is read after stepping back a month, so day 31 falls to 30 when the previous
		// month has 30 days.
		int dayNo = calendar.get(Calendar.DAY_OF_MONTH);

		// zero-based month value: the query starts one month back
		String month = monthNo + "";
		String day = dayNo + "";
		// For January, MONTH is 0, so the start falls in December of the previous year: the year
		// drops by one and the month becomes 12. For March, MONTH is 2 and pads to 02.
		if (monthNo == 0) {
			yearNo = yearNo - 1;
			monthNo = 12;
			month = "12";
		}
		if (monthNo < 10) {
			month = "0" + monthNo;
		}
		if (dayNo < 10) {
			day = "0" + dayNo;
		}

		String strdate = yearNo + "";
		Map<String, String> constraints = new HashMap<String, String>();
		new StringBuilder(strdate).append(month).append(day).append("--ENDDT--").append(endDateStr);
		constraints.put("USRNO", userNo);
		constraints.put("USRID", userId);
		constraints.put("REG_EMAIL", "");
		// STRDT joins the four-digit year, the two-digit month and the two-digit day, giving the
		// same yyyyMMdd form as ENDDT.
		constraints.put("STRDT", strdate + month + day);
		constraints.put("ENDDT", endDateStr);
		constraints.put("TXNSTS", "");
		constraints.put("PAGNO", "1");
		constraints.put("PAGNUM", "500");
		progressDialog.show();
		NetworkClient.getInstance().post(ApiUrls.pendOrderList, constraints,
				new PendOrdersQueryCallback(this));

		listView.setOnItemClickListener(new ItemClickListener(this));
		adapter.onItemSlideListener = new ItemSlideListener(this);
		listView.setOnItemDeleteListener(new ItemDeleteListener(this));
		deleteLayout.setOnClickListener(new DeleteClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Paging state and query parameters are reset, so they do not carry over.
		pageIndex = 1;
		queryParams = null;
		progressDialog.hide();
		// The handle is cleared only if it still refers to this screen, so a newer list that has
		// already replaced it stays registered.
		if (instance == this) {
			instance = null;
		}
	}
}
