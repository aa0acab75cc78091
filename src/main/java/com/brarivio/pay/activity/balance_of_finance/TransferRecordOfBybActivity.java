/*
 * Shows transfer-in, transfer-out or profit records for the balance-of-finance account in one
 * list, with the kind of record chosen by recordType. onCreate creates three adapters up front and
 * connects the radio switch, refresh and item-click listeners, each of which gets this activity.
 * It then calls loadRecords once. loadRecords sends a single query for the current recordType, and
 * RecordCallback receives the response. A child result of 12 closes this screen.
 */
package com.brarivio.pay.activity.balance_of_finance;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.adapter.EarnDetailsAdapter;
import com.brarivio.pay.adapter.RechargeDetailsAdapter;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.view.PullToRefreshListView;

@SuppressLint("ResourceAsColor")
public class TransferRecordOfBybActivity extends BaseActivity implements View.OnClickListener {

	TextView titleText;
	private RadioGroup switchGroup;
	int inRecordRadioId = R.id.rb_transfer_in_record;
	private RadioButton profitRadio;

	private PullToRefreshListView refreshListView;
	ListView recordListView;

	RechargeDetailsAdapter inRecordAdapter, outRecordAdapter;
	EarnDetailsAdapter profitRecordAdapter;
	private String jumpIntent;
	private String userNo;

	/**
	 * Starts as "0"; onCreate changes it to "3" when the screen is opened for profit records.
	 */
	String recordType = "0";

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 12) {
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		v.getId();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_byb_transfer_record);
		ActivityStack.activities.add(this);

		titleText = (TextView) findViewById(R.id.tv_byb);
		switchGroup = (RadioGroup) findViewById(R.id.rg_transfer_switch);
		profitRadio = (RadioButton) findViewById(R.id.rb_profit_record);
		refreshListView = (PullToRefreshListView) findViewById(R.id.listView);
		// The ListView inside the pull-to-refresh wrapper, which receives the divider setting and
		// the item-click listener.
		recordListView = refreshListView.getRefreshableView();

		extras = getIntent().getExtras();
		if (extras != null) {
			userNo = extras.getString("USRNO");
			userId = extras.getString("USRID");
			jumpIntent = extras.getString("JUMPINTENT");
		}

		recordListView.setDividerHeight(0);
		// Both pull gestures are turned off, so the list is only refreshed through loadRecords.
		refreshListView.setPullLoadEnabled(false);
		refreshListView.setPullRefreshEnabled(false);

		/** 转入转出记录适配器 */
		outRecordAdapter = new RechargeDetailsAdapter(context, extras);
		inRecordAdapter = new RechargeDetailsAdapter(context, extras);
		profitRecordAdapter = new EarnDetailsAdapter(context);

		titleText.setText(getString(R.string.TV_BALANCE_IN_RECORD));
		recordListView = refreshListView.getRefreshableView();
		switchGroup.setOnCheckedChangeListener(new RecordSwitchListener(this));
		refreshListView.setOnRefreshListener(new RecordRefreshListener(this));
		recordListView.setOnItemClickListener(new RecordItemClickListener(this));

		// JUMPINTENT must be present, or equals throws NullPointerException. Because the switch
		// listener is attached first, checking profitRadio here also notifies that listener before
		// loadRecords runs.
		if (jumpIntent.equals("profit")) {
			recordType = "3";
			profitRadio.setChecked(true);
			// In profit mode the list rows are set non-clickable.
			recordListView.setClickable(false);
		}
		loadRecords();
	}

	final void loadRecords() {
		progressDialog.show();
		// Any refresh indicators still running are marked complete before the new query starts.
		refreshListView.onPullDownRefreshComplete();
		refreshListView.onPullUpRefreshComplete();
		// Passes the fixed strings "1" and "500" together with the current recordType.
		ApiClient.getInstance().queryBofTransferRecords("1", "500", recordType, new RecordCallback(this, this));
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}
